// Stand-in for w0_2: the push SDK's static hub (n = the language set for the SDK, null until set; D = a debug line; h = the shared request queue, made on first use).
package app.notification;

public final class w0_2 {
    public static volatile String language;
    public static volatile K0_2 h;

    public static void D(String message) {
        android.util.Log.d("TelnoTec", message);
    }

    public static String n() {
        return language;
    }
}
