package app.notification;

import android.app.Activity;
import java.lang.ref.WeakReference;
import java.util.List;

// Stand-in for the push SDK's activity monitor: how often activities were resumed and paused, the last resumed one,
// the notification clicks waiting for the next resume, and whether the app's presence is started (setStarted).
public class ActivityState {
    public static volatile boolean started;
    public long lastResumed;
    public long lastPaused;
    public WeakReference<Activity> activity;
    public List<PendingClick> pending;

    public static void setStarted(boolean value) {
        started = value;
    }
}
