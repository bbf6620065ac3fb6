package executors;

import app.tasks.TaskRunnable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for Fresco's ConstrainedExecutorService: its queue, worker count and worker start.
public class TaskWorker {
    public final String name;
    public final Executor executor;
    public final AtomicInteger pendingWorkers = new AtomicInteger();
    public final LinkedBlockingQueue workQueue = new LinkedBlockingQueue();

    public TaskWorker(String name, Executor executor) {
        this.name = name;
        this.executor = executor;
    }

    /**
     * Starts a worker on each call, while Fresco stops at its concurrency limit.
     */
    public void startWorker() {
        pendingWorkers.incrementAndGet();
        executor.execute(new TaskRunnable(7, this));
    }
}
