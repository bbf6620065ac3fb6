package app.notification;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the push SDK's API client: the user ids it must fetch an anonymous token for, its request scheduler,
// and the requests it sent (kept, as the push service would receive them).
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    public final LinkedHashSet<String> pendingUserIds = new LinkedHashSet<>();
    public final RequestVault scheduler = new RequestVault();
    public final List<Job> sent = new CopyOnWriteArrayList<>();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public synchronized void handle(String userId) {
        pendingUserIds.add(userId);
    }

    public void send(Job request) {
        sent.add(request);
    }
}
