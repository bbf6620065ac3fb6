package log;

import android.util.Log;

// Stand-in for Fresco's FLog: verbose logging under the class's name.
public final class DebugLog {
    public static void trace(String format, Object arg, Class<?> cls) {
        Log.v(cls.getSimpleName(), String.format(format, arg));
    }

    public static void verbose(Class<?> cls, String format, Object arg1, Object arg2) {
        Log.v(cls.getSimpleName(), String.format(format, arg1, arg2));
    }
}
