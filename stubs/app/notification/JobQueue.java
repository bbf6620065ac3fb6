package app.notification;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

// Stand-in for the push SDK's job queue: jobs by due time, and the copy it persists (add queues one and persists).
public class JobQueue {
    public final PriorityBlockingQueue<Job> pending = new PriorityBlockingQueue<>(11, Comparator.comparingLong(j -> j.notBefore));
    public final ArrayList<Job> saved = new ArrayList<>();

    public synchronized void add(Job job) {
        pending.add(job);
        persist();
    }

    public synchronized void persist() {
        saved.clear();
        saved.addAll(pending);
    }
}
