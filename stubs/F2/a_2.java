package F2;

import Va.A_2;
import Va.O_2;
import Va.Z_2;
import Va.w_2;
import java.util.ArrayList;
import java.util.List;

// Stand-in for kotlin-reflect's TypeUtilsKt: n builtIns, a asTypeProjection, J
// replaceArgumentsWithStarProjections, r representative upper bound, y makeNullable.
public final class a_2 {
    public static ca.i n(w_2 type) {
        return new ca.i();
    }

    public static O_2 a(w_2 type) {
        return new O_2(Z_2.INVARIANT, type);
    }

    public static w_2 J(w_2 type) {
        if (!(type instanceof A_2)) {
            return type;
        }
        List<O_2> stars = new ArrayList<>();
        for (int k = 0; k < type.Y().size(); k++) {
            stars.add(new O_2(Z_2.OUT_VARIANCE, n(type).o()));
        }
        return new A_2(type.getAnnotations(), type.d0(), stars, type.j0());
    }

    /**
     * Always takes the first bound, while kotlin-reflect prefers the first bound naming a class
     * other than an interface.
     */
    public static w_2 r(fa.T_2 parameter) {
        return parameter.upperBounds().get(0);
    }

    public static w_2 y(w_2 type) {
        return type instanceof A_2 ? ((A_2) type).L0_4(true) : type;
    }
}
