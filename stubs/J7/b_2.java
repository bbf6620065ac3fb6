// temporary: stands for app.solsara.DispatchTask until it builds (kind 12 = run a media-item task on the session's player unless the session is released).
package J7;

import java.util.List;

public final class b_2 implements Runnable {
    private final M1.S0_2 session;
    private final app.logging.ControllerCallbacks task;
    private final M1.H0_2 controller;
    private final List items;

    public b_2(M1.S0_2 session, app.logging.ControllerCallbacks task, M1.H0_2 controller, List items, int kind) {
        this.session = session;
        this.task = task;
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void run() {
        if (!session.k()) {
            task.dispatch(session.t, controller, items);
        }
    }
}
