// Stand-in for media3's ListenerSet.IterationFinishedEvent: run once per batch of events with their flags.
package observe;

public interface Observer {
    void updatePlaybackMetrics(Object listener, common.EventFlags events);
}
