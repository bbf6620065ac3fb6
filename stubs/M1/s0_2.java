// Stand-in for s0_2: an executor of the library session (kind 0 = run on its application thread, at once when already there).
package M1;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class s0_2 implements Executor {
    private final Object target;
    private final int kind;

    public s0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        u0_2 session = (u0_2) target;
        if (Looper.myLooper() == session.applicationHandler.getLooper()) {
            command.run();
        } else {
            session.applicationHandler.post(command);
        }
    }
}
