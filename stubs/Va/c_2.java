package Va;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

// Stand-in for kotlin-reflect's KotlinTypeFactory (t: a simple type) and its expanded-type util (d: an inline class's underlying type).
public final class c_2 {
    public static A_2 t(H_2 attributes, L_2 constructor, List<?> arguments, boolean nullable) {
        return new A_2(new ArrayList<>(), constructor, new ArrayList<>((List<O_2>) arguments), nullable);
    }

    /** The underlying type of an inline class type, or null; seen guards against cycles. */
    public static Object d(w_2 type, HashSet<Object> seen) {
        Object descriptor = type.d0().n();
        if (!(descriptor instanceof Ha.g_2.InlineClass) || !seen.add(descriptor)) {
            return null;
        }
        return ((Ha.g_2.InlineClass) descriptor).underlyingType();
    }
}
