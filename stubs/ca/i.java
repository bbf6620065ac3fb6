package ca;

import Ea.FqNameUnsafe;
import Va.A_2;
import Va.w_2;
import fa.f_2;
import java.util.ArrayList;

// Stand-in for kotlin-reflect's KotlinBuiltIns: the primitive (t) and primitive-array (r) type of a
// class, isUnderKotlinPackage (I), isArray (y), classFqNameEquals (b), and o() the nullable Any type.
public class i {
    public static PrimitiveType t(f_2 klass) {
        return primitive(klass, "");
    }

    public static PrimitiveType r(f_2 klass) {
        return primitive(klass, "Array");
    }

    private static PrimitiveType primitive(f_2 klass, String suffix) {
        String name = La.e_2.h(klass).a;
        for (PrimitiveType type : PrimitiveType.values()) {
            if (name.equals("kotlin." + type.typeName + suffix)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Unlike KotlinBuiltIns.isUnderKotlinPackage, which accepts any declaration descriptor, this
     * stub casts to f_2, so any other descriptor throws ClassCastException.
     */
    public static boolean I(Object descriptor) {
        String name = La.e_2.h((f_2) descriptor).a;
        return name.equals("kotlin") || name.startsWith("kotlin.");
    }

    public static boolean y(w_2 type) {
        Object descriptor = type.d0().n();
        return descriptor instanceof f_2 && b((f_2) descriptor, new FqNameUnsafe("kotlin.Array"));
    }

    public static boolean b(f_2 klass, FqNameUnsafe fqName) {
        return La.e_2.h(klass).equals(fqName);
    }

    public A_2 o() {
        return new A_2(new ArrayList<>(), new BuiltInClass("kotlin", "Any"), new ArrayList<>(), true);
    }
}
