// Stand-in for the shrinker's outlines that start the platform's playback metrics event builders.
package analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;

public final class EventBuilders {
    public static PlaybackErrorEvent.Builder errorEvent() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder networkEvent() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackStateEvent.Builder stateEvent() {
        return new PlaybackStateEvent.Builder();
    }
}
