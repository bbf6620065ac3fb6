package Wa;

import Va.A_2;
import Va.L_2;
import Va.w_2;

// Stand-in for kotlin-reflect's SimpleClassicTypeSystemContext: asSimpleType, asFlexibleType, lowerBound,
// typeConstructor, isClassTypeConstructor, isNullableType, hasAnnotation.
public final class TypeSystemContext {
    /** A flexible type: its lower and upper bounds. */
    public static final class Flexible extends w_2 {
        public final A_2 lower;
        public final A_2 upper;

        public Flexible(A_2 lower, A_2 upper) {
            this.lower = lower;
            this.upper = upper;
        }

        @Override public java.util.List<Object> getAnnotations() { return lower.getAnnotations(); }
        @Override public java.util.List<Va.O_2> Y() { return lower.Y(); }
        @Override public boolean j0() { return lower.j0(); }
        @Override public L_2 d0() { return lower.d0(); }
    }

    /**
     * Kotlin-reflect unwraps the type first; this stub only casts.
     */
    public static A_2 asSimpleType(w_2 type) {
        return type instanceof A_2 ? (A_2) type : null;
    }

    public static Object asFlexibleType(w_2 type) {
        return type instanceof Flexible ? type : null;
    }

    public static A_2 lowerBound(Object flexible) {
        return ((Flexible) flexible).lower;
    }

    public static L_2 typeConstructor(A_2 type) {
        return type.d0();
    }

    public static boolean isClassTypeConstructor(L_2 constructor) {
        return constructor.n() instanceof fa.f_2;
    }

    /**
     * Reads only marked nullability; kotlin-reflect also treats a nullable flexible upper bound as
     * nullable.
     */
    public static boolean isNullableType(w_2 type) {
        return type.j0();
    }

    public static boolean hasAnnotation(w_2 type, Object annotation) {
        return type.getAnnotations().contains(annotation);
    }
}
