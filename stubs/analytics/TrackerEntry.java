// Stand-in for media3's playback session descriptor: a session of one window.
package analytics;

import common.Timeline;

public final class TrackerEntry {
    public final String id;
    public final int windowIndex;
    public final long windowSequenceNumber;
    public boolean created;
    public boolean active;

    public TrackerEntry(String id, int windowIndex, long windowSequenceNumber) {
        this.id = id;
        this.windowIndex = windowIndex;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** Whether the session's window still exists in the new timeline. */
    public boolean updateTimeline(Timeline previous, Timeline current) {
        return current != null && windowIndex < current.getWindowCount();
    }

    /** Whether playback has moved on to a later window. */
    public boolean isFinishedAt(EventTime eventTime) {
        return eventTime.periodId != null && eventTime.periodId.windowSequenceNumber > windowSequenceNumber;
    }
}
