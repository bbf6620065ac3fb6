// Stand-in for ExecutorFactory: the shared background executor of library work.
package app.network;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory {
    private static ExecutorService executor;

    public static synchronized Executor get() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "Background executor");
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }
}
