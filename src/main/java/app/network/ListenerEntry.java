/*
 * Pairs a connection listener with the executor it is notified on, holding the listener weakly so
 * the entry alone does not keep it alive.
 */
package app.network;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import app.listeners.ConnectionListener;

public final class ListenerEntry {
    public final StateNotifier owner;

    public final WeakReference ref;
    public final Executor executor;

    public ListenerEntry(StateNotifier owner, ConnectionListener listener, Executor executor) {
        this.owner = owner;
        this.ref = new WeakReference(listener);
        this.executor = executor;
    }
}
