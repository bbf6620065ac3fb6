// Stand-in for a_2: the transport scheduler (a = its work scheduler; c = backend registry; d = the event store, e = the same store as the guard; f = its logger).
package v5;

import java.util.logging.Logger;

public final class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final WorkScheduler a;
    public final Backends c;
    public final x5.h d;
    public final y5.c_2 e;

    public a_2(Backends backends, x5.h store, WorkScheduler workScheduler) {
        this.a = workScheduler;
        this.c = backends;
        this.d = store;
        this.e = store;
    }

    /** The registered transport backends by name. */
    public interface Backends {
        r5.g_2 a(String name);
    }

    /** Schedules the upload of a transport context's events (b = context, attempt number, whether to force it). */
    public interface WorkScheduler {
        void b(q5.i context, int attempt, boolean force);
    }
}
