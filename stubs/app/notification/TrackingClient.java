// Stand-in for the push SDK's core statics the in-app clicks use: whether the user opted in, and tracking (sent) or
// counting (kept for later) an internal event; both are kept in lists here.
package app.notification;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class TrackingClient {
    public static volatile boolean optedIn;
    public static final List<String> tracked = new ArrayList<>();
    public static final List<String> queued = new ArrayList<>();

    public static boolean isInitialized() {
        return optedIn;
    }

    public static void trackEvent(String name, JSONObject data, Object unused, Object unused2) {
        tracked.add(name + " " + data);
    }

    public static void queueEvent(String name, JSONObject data) {
        queued.add(name + " " + data);
    }
}
