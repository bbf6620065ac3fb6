package s2;

import android.util.Log;

// Stand-in for Fresco's FLog logging delegate: a.a(level) is isLoggable, q(tag, message) a warning.
public class a_2 {
    public static final a_2 a = new a_2();

    public boolean a(int level) {
        return Log.isLoggable("unknown", level);
    }

    public static void q(String tag, String message) {
        Log.w(tag, message);
    }
}
