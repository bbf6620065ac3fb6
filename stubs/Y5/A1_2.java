package Y5;

import android.os.Bundle;
import java.util.concurrent.Executor;

// Stand-in for measurement's event-logging proxy: J is the main service, M() its worker, logEvent() the event sink.
public abstract class A1_2 {
    public k0_2 J;

    public abstract Worker M();

    public abstract void logEvent(String appId, String eventName, Bundle bundle);

    public static final class Worker {
        final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }

        public void r1(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
