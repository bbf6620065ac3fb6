package Ab;

import xa.k_2;

// Stand-in for kotlin-reflect's boxTypeIfNeeded: a primitive becomes its wrapper when boxing is asked for.
public final class l_2 {
    public static Object p(Object type, boolean box) {
        if (box && type instanceof k_2) {
            return xa.g_2.d(((k_2) type).wrapper);
        }
        return type;
    }
}
