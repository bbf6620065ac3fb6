package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Stand-in for a serial executor: runs its queued tasks one after the other on a backing executor.
public class SerialRunner {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
