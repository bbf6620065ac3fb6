package analytics;

import reporting.DecoderReport;
import source.Token;

// Stand-in for media3's DefaultAnalyticsCollector.
public abstract class EventCollector {
    public final Queue queue = new Queue();

    public abstract EventStamp eventTimeFor(Token source);

    public abstract void report(EventStamp stamp, int event, DecoderReport report);

    public static final class Queue {
        public Object current;
    }
}
