// Stand-in for a0_2: the media period queue (c = its analytics collector).
package G0;

public final class a0_2 {
    public final analytics.MetricsCollector c;

    public a0_2(analytics.MetricsCollector collector) {
        this.c = collector;
    }
}
