/*
 * Finds the activity the user is most likely looking at: the one held in shared static state if it
 * resumed more recently than it paused, otherwise a tracked activity with window focus that is not
 * finishing.
 */
package app.notification;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks known activities and the current one.
 */
public abstract class ActivityTracker {
    public static final ActivityState state;
    public static boolean started;
    public static final WeakHashMap activities;

    public static Activity currentActivity() {
        Activity current = null;
        // Equal resume and pause times count as paused, so the stored activity is skipped.
        if (started && state.lastResumed > state.lastPaused) {
            current = (Activity) state.activity.get();
        }
        if (current == null) {
            // WeakHashMap order is unspecified, so among several focused activities the pick is
            // arbitrary.
            for (Activity activity : (Set<Activity>) activities.keySet()) {
                if (activity.hasWindowFocus() && !activity.isFinishing()) {
                    current = activity;
                    break;
                }
            }
        }
        return current;
    }

    static {
        // Starts the shared state with an empty reference and list so early readers find non-null
        // fields.
        ActivityState activityState = new ActivityState();
        activityState.activity = new WeakReference<Activity>(null);
        activityState.pending = new ArrayList<>();
        state = activityState;
        activities = new WeakHashMap<>();
    }
}
