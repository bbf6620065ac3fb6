package tracing;

import android.os.Trace;

// Stand-in for Expo's trace helper: beginSection opens an Android trace section named prefix + name.
public final class Tracing {
    public static void beginSection(String prefix, String name) {
        Trace.beginSection(prefix + name);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
