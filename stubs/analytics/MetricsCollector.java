// Stand-in for media3's analytics collector: the last event time of each event id.
package analytics;

import android.util.SparseArray;

public final class MetricsCollector {
    public final SparseArray eventTimes = new SparseArray();
}
