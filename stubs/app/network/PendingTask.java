// Stand-in for PendingTask (= B0.c_2 in events/store/TaskDispatcher): a session task DispatchRunnable mode 1 runs.
package app.network;

public interface PendingTask extends Runnable {
}
