/*
 * Runnable that, when run, stores the synced form of its captured timestamp and elapsed values
 * under the last-interaction preference key.
 */
package app.notification;

import app.react.util.ReactUtils;

/**
 * Stores the last interaction date.
 */
public final class LastInteractionTask implements Runnable {
    public final long timestamp;
    public final long elapsed;

    public LastInteractionTask(long timestamp, long elapsed) {
        this.timestamp = timestamp;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        Preferences.put("__last_interaction_date", ReactUtils.syncedTime(timestamp, elapsed));
    }
}
