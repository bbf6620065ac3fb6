// Stand-in for a_2: the transport scheduler (c = backend registry, e = event store guard, f = its logger).
package v5;

import java.util.logging.Logger;

public final class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final Backends c;
    public final y5.c_2 e;

    public a_2(Backends backends, y5.c_2 guard) {
        this.c = backends;
        this.e = guard;
    }

    /** The registered transport backends by name. */
    public interface Backends {
        r5.g_2 a(String name);
    }
}
