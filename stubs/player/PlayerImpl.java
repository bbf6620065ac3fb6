package player;

import analytics.MetricsCollector;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;
import video.VideoSize;

// Stand-in for media3's ExoPlayerImpl: what its component listener reads and sets.
public class PlayerImpl {
    public Object mediaState;
    public VideoSize videoSize;
    public MetricsCollector analytics;
    public Surface surface;
    public final Listeners listeners = new Listeners();

    /**
     * Only stores the surface here; media3's player also hands it to its renderers.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public interface Listener {
        void onEvent(int event, Object payload);
    }

    public static final class Listeners extends CopyOnWriteArrayList<Listener> {
        public void sendEvent(int event, Object payload) {
            for (Listener listener : this) {
                listener.onEvent(event, payload);
            }
        }
    }
}
