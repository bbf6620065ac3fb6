package s2;

import android.util.Log;

// Stand-in for Fresco's FLog: b() logs a message with its cause at a level.
public final class b_2 {
    public static void b(int level, String tag, String message, Throwable t) {
        Log.println(level, tag, message + '\n' + Log.getStackTraceString(t));
    }
}
