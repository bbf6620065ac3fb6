package analytics;

// Stand-in for media3's AnalyticsListener.EventTime.
public class EventStamp {
}
