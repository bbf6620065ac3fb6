// Stand-in for media3's analytics EventTime: the timeline and media period an event belongs to.
package analytics;

import common.Timeline;
import source.Token;

public final class EventTime {
    public final Timeline timeline;
    public final Token periodId;

    public EventTime(Timeline timeline, Token periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
