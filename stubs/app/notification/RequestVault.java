package app.notification;

import java.util.concurrent.Semaphore;

// Stand-in for the push SDK's request vault: its jobs, its executor and the parallel-call permits; schedule queues a
// request to be due after a delay, in ms.
public class RequestVault {
    public static final Semaphore permits = new Semaphore(1);
    public final JobQueue jobs = new JobQueue();
    public Client client;

    public void schedule(Job request, long delayMillis) {
        request.notBefore = System.currentTimeMillis() + delayMillis;
        jobs.add(request);
    }

    public interface Client {
        void execute(PendingRequest request) throws Exception;
    }
}
