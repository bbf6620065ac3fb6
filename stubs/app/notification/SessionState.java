package app.notification;

// Stand-in for the push SDK's notification-prompt state: whether a return from the system's notification settings is
// pending; save keeps it in Preferences.
public class SessionState {
    public static final SessionState INSTANCE = new SessionState();
    public boolean pending = Preferences.getBoolean("__prompt_pending");

    public void save() {
        Preferences.put("__prompt_pending", pending);
    }
}
