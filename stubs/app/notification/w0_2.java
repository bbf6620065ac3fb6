// Stand-in for w0_2: the push SDK's static hub (n = the language set for the SDK, null until set; D = a debug line; h = the shared request queue, the API client's).
package app.notification;

public final class w0_2 {
    public static volatile String language;
    public static volatile RequestVault h = ApiClient.getInstance().scheduler;

    public static void D(String message) {
        android.util.Log.d("TelnoTec", message);
    }

    public static String n() {
        return language;
    }
}
