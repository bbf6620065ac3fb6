package scheduling;

import java.util.ArrayDeque;
import java.util.logging.Logger;

// Stand-in for OkHttp's TaskRunner: ready tasks handed to its runner threads.
public class FetchExecutor {
    public static final Logger logger = Logger.getLogger(FetchExecutor.class.getName());
    public final ArrayDeque<Task> ready = new ArrayDeque<>();
    public final Backend backend;

    public FetchExecutor(Object executor) {
        backend = new Backend(executor);
    }

    public Task awaitTaskToRun() {
        return ready.poll();
    }

    /**
     * Ignores the returned delay; OkHttp's runner reschedules tasks returning other than -1.
     */
    public static void runTask(FetchExecutor runner, Task task) {
        task.runOnce();
    }

    public static final class Backend {
        public final Object executor;

        Backend(Object executor) {
            this.executor = executor;
        }
    }
}
