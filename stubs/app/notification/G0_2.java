// Stand-in for G0_2: the push SDK's shared request executor (d), whose threads end with the process.
package app.notification;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class G0_2 {
    public static final Executor d = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TelnoTec-requests");
        thread.setDaemon(true);
        return thread;
    });
}
