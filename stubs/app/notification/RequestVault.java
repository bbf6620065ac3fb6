package app.notification;

import app.tasks.TaskRunnable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

// Stand-in for the push SDK's request vault (also K0_2): its jobs, the clock they fall due by, the client that sends them
// (the API client) and the parallel-call permits. Its worker (TaskRunnable 13) runs on the executor it is made with. schedule queues a
// request to be due after a delay, in ms, and wakes the worker, as consent does.
public class RequestVault {
    public static final Semaphore permits = new Semaphore(1);
    public final JobQueue jobs = new JobQueue();
    public final x6.f_2 clock;
    public Client client = request -> ApiClient.getInstance().execute(request);
    private volatile Thread worker;

    public RequestVault(Executor executor, x6.f_2 clock) {
        this.clock = clock;
        executor.execute(() -> {
            worker = Thread.currentThread();
            new TaskRunnable(13, this).run();
        });
    }

    public void schedule(Job request, long delayMillis) {
        jobs.add(new Job(clock.now() + delayMillis, request));
        wake();
    }

    /** Ends the worker's wait, so that it checks the next job and consent again. */
    public void wake() {
        Thread thread = worker;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public interface Client {
        void execute(PendingRequest request) throws Exception;
    }
}
