package app.notification;

import java.util.LinkedHashSet;

// Stand-in for the push SDK's API client: the user ids it must fetch an anonymous token for.
public class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();
    public final LinkedHashSet<String> pendingUserIds = new LinkedHashSet<>();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void handle(String userId) {
        pendingUserIds.add(userId);
    }
}
