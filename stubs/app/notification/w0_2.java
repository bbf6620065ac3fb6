// Stand-in for w0_2: the push SDK's static hub (n = the language set for the SDK, null until set).
package app.notification;

public final class w0_2 {
    public static volatile String language;

    public static String n() {
        return language;
    }
}
