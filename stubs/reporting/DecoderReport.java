package reporting;

import analytics.EventStamp;
import player.DecoderStats;

// Stand-in for media3's video-disabled analytics event.
public class DecoderReport {
    public final EventStamp stamp;
    public final DecoderStats stats;

    public DecoderReport(EventStamp stamp, DecoderStats stats) {
        this.stamp = stamp;
        this.stats = stats;
    }
}
