// Stand-in for media3's playback metrics listener: the state it keeps between event batches, and the
// events it would report to the platform's playback session (kept in `reported`).
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import common.Format;
import androidx.media3.common.PlaybackException;
import common.Timeline;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import source.Token;
import updates.PendingUpdate;

public final class EventState {
    public final StateTracker tracker;
    public final Context context;
    public final Executor executor;
    public final long startTime;
    public final List<Object> reported = new ArrayList<>();
    public int discontinuityReason;
    public PlaybackMetrics.Builder metricsBuilder;
    public PlaybackException pendingError;
    public int ioErrorType;
    public boolean hasChanges;
    public int countedEvents;
    public Format videoFormat;
    public Format audioFormat;
    public Format textFormat;
    public PendingUpdate pendingVideo;
    public PendingUpdate pendingAudio;
    public PendingUpdate pendingText;
    public int networkType;
    public boolean seeking;
    public boolean errorSeen;
    public int playbackState;
    public Timeline metricsTimeline;

    public EventState(Context context, Executor executor, long startTime) {
        this.context = context;
        this.executor = executor;
        this.startTime = startTime;
        this.tracker = new StateTracker(this);
    }

    /** Notes the timeline the metrics describe, while a session's metrics are being built. */
    public void updateMetrics(Timeline timeline, Token periodId) {
        metricsTimeline = timeline;
    }

    /** A pending format may be reported only while its session is the current one. */
    public boolean isValid(PendingUpdate update) {
        return update != null && update.sessionId.equals(tracker.currentSessionId);
    }

    /** Reports a track change: track type (0 audio, 1 video, 2 text), time, the new format or null, and the reason. */
    public void reportFormatChange(int type, long time, Format format, int reason) {
        reported.add("track " + type + " " + format + " " + reason);
        hasChanges = true;
    }

    public void onSessionEnded(EventTime eventTime, String sessionId) {
        reported.add("ended " + sessionId);
    }
}
