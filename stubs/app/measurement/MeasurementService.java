// Stand-in for MeasurementService: the measurement SDK's core (logger, worker, config).
package app.measurement;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the logger, worker, flag config and two atomic counters; checkInitialized throws
 * IllegalStateException when a component is null.
 */
public final class MeasurementService {
    public final MeasurementLogger logger;
    public final BatchUploader batchUploader;
    public final Config config;
    public final AtomicInteger batchesAvailable = new AtomicInteger();
    public final AtomicInteger triggersAvailable = new AtomicInteger();

    public MeasurementService(MeasurementLogger logger, BatchUploader batchUploader, Config config) {
        this.logger = logger;
        this.batchUploader = batchUploader;
        this.config = config;
    }

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    /** Feature flags that are switched on. */
    public static final class Config {
        public final Set<Object> enabled = ConcurrentHashMap.newKeySet();

        public boolean isEnabled(String appId, Object flag) {
            return enabled.contains(flag);
        }
    }
}
