package Ma;

import Ea.FqNameUnsafe;

// Stand-in for kotlin-reflect's JvmClassName: e gives a class's internal name (nested classes after '$').
public final class b_2 {
    public static String e(FqNameUnsafe classId) {
        String name = classId.a;
        if (name.endsWith(".Map.Entry")) {
            return name.substring(0, name.length() - 6).replace('.', '/') + "$Entry";
        }
        return name.replace('.', '/');
    }
}
