// Stand-in for ListenerTask: tells one StateNotifier listener the current state (kind 3).
package app.tasks;

import app.listeners.ConnectionListener;
import app.network.ListenerEntry;

public final class ListenerTask implements Runnable {
    private final int kind;
    private final Object target;

    public ListenerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind 3: the only kind StateNotifier builds
        ListenerEntry entry = (ListenerEntry) target;
        ConnectionListener listener = (ConnectionListener) entry.ref.get();
        if (listener != null) {
            listener.onNetworkTypeChanged(entry.owner.getState());
        }
    }
}
