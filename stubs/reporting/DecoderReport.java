package reporting;

import analytics.EventTime;
import player.DecoderStats;

// Stand-in for media3's video-disabled analytics event.
public class DecoderReport {
    public final EventTime stamp;
    public final DecoderStats stats;

    public DecoderReport(EventTime stamp, DecoderStats stats) {
        this.stamp = stamp;
        this.stats = stats;
    }
}
