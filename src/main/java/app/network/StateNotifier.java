/*
 * Keeps one process-wide connection state and fans its changes out to weakly held listeners.
 * getInstance creates the single instance on first call, and the constructor at once posts a
 * startup task to the shared executor. updateState records a new value under the lock and
 * schedules one ListenerTask per registered entry on that entry's own executor.
 */
package app.network;

import android.content.Context;

import app.tasks.ListenerTask;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StateNotifier {

    /**
     * Separates never-set from set to 0, so the first update notifies even when its value is 0.
     */
    public boolean hasState;
    public final Executor executor;

    public static StateNotifier instance;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public int state = 0;

    public StateNotifier(Context context) {
        this.executor = ExecutorFactory.get();
        this.executor.execute(new ContextTask(this, context, 1));
    }

    public static synchronized StateNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new StateNotifier(context);
        }
        return instance;
    }

    public final int getState() {
        synchronized (this.lock) {
            return this.state;
        }
    }

    public final void updateState(int newState) {
        CopyOnWriteArrayList listeners = this.listeners;
        // drop entries whose listener has been garbage collected
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Object ref = entry.ref.get();
            if (ref == null) {
                this.listeners.remove(entry);
            }
        }

        Iterator iterator;
        synchronized (this.lock) {
            // Example: after updateState(2), a second updateState(2) returns here without
            // notifying, while updateState(3) notifies.
            if (this.hasState && this.state == newState) {
                return;
            }
            this.hasState = true;
            this.state = newState;
            // The snapshot is taken inside the lock but listeners are scheduled outside it, so a
            // slow executor does not hold up getState.
            iterator = this.listeners.iterator();
        }

        while (iterator.hasNext()) {
            ListenerEntry entry = (ListenerEntry) iterator.next();
            Executor executor = entry.executor;
            executor.execute(new ListenerTask(3, entry));
        }
    }
}
