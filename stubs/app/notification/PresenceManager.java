package app.notification;

import android.os.Handler;
import android.os.SystemClock;

// Stand-in for the push SDK's presence manager: renew() extends the presence by one interval.
public class PresenceManager {
    public Handler handler;
    public Runnable renewTask;
    public long interval;
    public long expiresAt;

    public static void renew(PresenceManager presence) {
        presence.expiresAt = SystemClock.elapsedRealtime() + presence.interval;
    }
}
