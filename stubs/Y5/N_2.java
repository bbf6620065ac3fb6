package Y5;

import android.util.Log;

// Stand-in for measurement's log channel: a message with up to three arguments at one level.
public class N_2 {
    final int level;
    final String origin;

    public N_2(int level, String origin) {
        this.level = level;
        this.origin = origin;
    }

    public void b(String message) {
        Log.println(level, "FA", origin.isEmpty() ? message : origin + ": " + message);
    }

    public void c(String message, Object a) {
        b(message + ", " + a);
    }

    public void d(String message, Object a, Object b) {
        b(message + ", " + a + ", " + b);
    }

    public void e(String message, Object a, Object b, Object c) {
        b(message + ", " + a + ", " + b + ", " + c);
    }
}
