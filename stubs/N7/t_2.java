// Stand-in for t_2: the transport runtime's logging (p = its tag for a name; h = a debug line with one argument).
package N7;

import android.util.Log;

public final class t_2 {
    public static String p(String name) {
        return "TRuntime." + name;
    }

    public static void h(String name, String format, Object argument) {
        String tag = p(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, argument));
        }
    }
}
