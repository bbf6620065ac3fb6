// Stand-in for K0_2: the push SDK's request queue (a = queue a request to run after a delay, in ms).
package app.notification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class K0_2 {
    public final Executor executor;
    public final x6.f_2 clock;
    public final List<Job> queued = new CopyOnWriteArrayList<>();

    public K0_2(Executor executor, x6.f_2 clock) {
        this.executor = executor;
        this.clock = clock;
    }

    public void a(Job request, long delay) {
        request.notBefore = clock.now() + delay;
        queued.add(request);
    }
}
