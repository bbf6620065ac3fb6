// Stand-in for SessionEventSender (= M1.s0_2): an executor of the library session (kind 0 = run on its application thread, at once when already there).
package app.logging;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class SessionEventSender implements Executor {
    private final Object target;
    private final int kind;

    public SessionEventSender(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        SessionPlayerHandler session = (SessionPlayerHandler) target;
        if (Looper.myLooper() == session.applicationHandler.getLooper()) {
            command.run();
        } else {
            session.applicationHandler.post(command);
        }
    }
}
