// Stand-in for PendingTask (= B0.c_2 in events/store/TaskDispatcher): a session task that runs with the session's current controller set to the one it acts for.
package app.network;

public final class PendingTask implements Runnable {
    private final app.logging.SessionStub session;
    private final app.logging.ControllerRecord controller;
    private final Runnable task;

    public PendingTask(app.logging.SessionStub session, app.logging.ControllerRecord controller, Runnable task) {
        this.session = session;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public void run() {
        app.logging.ControllerRecord previous = session.controllerForCurrentRequest;
        session.controllerForCurrentRequest = controller;
        try {
            task.run();
        } finally {
            session.controllerForCurrentRequest = previous;
        }
    }
}
