package app.notification;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in for the push SDK's tracking state: the flags it holds, and the API client it tracks through.
public class TrackingState {
    public final Set<String> flags = new CopyOnWriteArraySet<>();

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public static ApiClient getApiClient() {
        return ApiClient.getInstance();
    }
}
