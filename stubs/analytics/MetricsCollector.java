// Stand-in for media3's DefaultAnalyticsCollector (also named analytics.EventCollector and H0.g_2): the last event time of
// each event id, the media period queue tracker (B; C = the current period), the player (E), and the load and error
// events it gets (j = load completed, a = DRM error).
package analytics;

import android.util.SparseArray;
import androidx.media3.common.MediaItem;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import reporting.DecoderReport;
import source.Token;

public final class MetricsCollector implements L0.m_2 {
    public final SparseArray eventTimes = new SparseArray();
    public final C7.b_2 B = new C7.b_2();
    public final androidx.media3.common.Player E;
    public final List<Object[]> events = new CopyOnWriteArrayList<>();

    public MetricsCollector() {
        this(null);
    }

    public MetricsCollector(androidx.media3.common.Player player) {
        this.E = player;
    }

    /** The event time of a media period: the media items of the timeline the queue tracker keeps, and the period. */
    public EventTime eventTimeFor(Token periodId) {
        List<MediaItem> items = new ArrayList<>();
        androidx.media3.common.Timeline timeline = B.timeline;
        if (timeline != null) {
            androidx.media3.common.Timeline.Window window = new androidx.media3.common.Timeline.Window();
            for (int i = 0; i < timeline.getWindowCount(); i++) {
                items.add(timeline.getWindow(i, window).mediaItem);
            }
        }
        return new EventTime(new common.Timeline(items.toArray(new MediaItem[0])), periodId);
    }

    /** An event: its time becomes the last time of its id, and the event is kept. */
    @SuppressWarnings("unchecked")
    public void report(EventTime eventTime, int event, DecoderReport report) {
        eventTimes.put(event, eventTime);
        events.add(new Object[] {event, report});
    }

    @Override
    public void j(int windowIndex, Token periodId, d8.a_2 loadData) {
        events.add(new Object[] {"loadCompleted", windowIndex, periodId, loadData});
    }

    @Override
    public void a(int windowIndex, Token periodId, Exception error) {
        events.add(new Object[] {"error", windowIndex, periodId, error});
    }
}
