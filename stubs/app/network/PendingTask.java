// Stand-in for PendingTask (= B0.c_2 in events/store/TaskDispatcher): a session task that runs with the session's current controller set to the one it acts for.
package app.network;

public final class PendingTask implements Runnable {
    private final M1.S0_2 session;
    private final M1.H0_2 controller;
    private final Runnable task;

    public PendingTask(M1.S0_2 session, M1.H0_2 controller, Runnable task) {
        this.session = session;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public void run() {
        M1.H0_2 previous = session.controllerForCurrentRequest;
        session.controllerForCurrentRequest = controller;
        try {
            task.run();
        } finally {
            session.controllerForCurrentRequest = previous;
        }
    }
}
