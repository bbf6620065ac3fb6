/*
 * Runs after an activity comes up, to record the interaction and show notifications carried by
 * intents. In order, it marks the shared activity state started, shows the activity's own intent,
 * stores the interaction time, saves a pending session flag once, flushes pending work, then
 * drains queued clicks under the state's lock.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telnotec.sdk.TelnoTecNotificationTrackingReceiver;

import java.util.ArrayList;
import java.util.List;

import display.NotificationDisplayer;
import androidx.core.app.NotificationManagerCompat;
import app.react.util.ReactUtils;

/**
 * Shows any notification carried by the activity's intent and by queued intents.
 */
public final class NotificationClickTask implements Runnable {
    public final ActivityState state;
    public final long eventTime;
    public final long startTime;
    public final Activity activity;

    public NotificationClickTask(ActivityState state, long eventTime, long startTime, Activity activity) {
        this.state = state;
        this.eventTime = eventTime;
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public final void run() {
        long interactionTime = ReactUtils.syncedTime(this.eventTime, this.startTime);
        TelnoTec.ensureSdkReady();
        ActivityState.setStarted(true);

        Intent intent = this.activity.getIntent();
        // Display failures are logged and swallowed, so the interaction time is still stored and
        // queued clicks are still drained.
        try {
            NotificationDisplayer.show(this.activity, intent);
        } catch (Exception e) {
            Log.e("TelnoTec", "Unexpected error while showing potential notification", e);
        }

        Preferences.put("__last_interaction_date", interactionTime);

        SessionState session = SessionState.INSTANCE;
        // The flag is cleared before save, so this block runs once per time the flag is set.
        if (session.pending) {
            session.pending = false;
            Context context = TelnoTec.getContext();
            if (context != null) {
                NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
            session.save();
        }

        TelnoTec.flushPending();

        synchronized (state) {
            // Iterates over a copy and installs a fresh empty list, so each queued click taken
            // here is shown once by this task.
            List<PendingClick> pending = new ArrayList<>(this.state.pending);
            this.state.pending = new ArrayList<>();
            for (PendingClick click : pending) {
                Intent clickIntent = click.intent;
                int receiverFlags = TelnoTecNotificationTrackingReceiver.flags;
                try {
                    NotificationDisplayer.show(this.activity, clickIntent);
                } catch (Exception e) {
                    Log.e("TelnoTec", "Unexpected error while showing potential notification", e);
                }
            }
        }
    }
}
