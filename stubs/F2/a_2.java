package F2;

import Va.A_2;
import Va.O_2;
import Va.Z_2;
import Va.w_2;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

// Stand-in for a shrunk class that holds two sets of static helpers: kotlin-reflect's TypeUtilsKt
// (n builtIns, a asTypeProjection, J replaceArgumentsWithStarProjections, r representative upper
// bound, y makeNullable) and the push SDK's UriHelper (m the SDK's base address, setting
// "telnotec.baseUrl"; s a URI's path below it).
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

    public static w_2 r(fa.T_2 parameter) {
        return parameter.upperBounds().get(0);
    }

    public static w_2 y(w_2 type) {
        return type instanceof A_2 ? ((A_2) type).L0_4(true) : type;
    }

    public static Uri m() {
        return Uri.parse(System.getProperty("telnotec.baseUrl", "http://127.0.0.1:8080/"));
    }

    public static String s(Uri uri) {
        String base = m().getPath() == null ? "" : m().getPath();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return path.startsWith(base) ? path.substring(base.length()) : path;
    }
}
