// Stand-in for media3's playback session manager: the sessions by id, one per media period, and the current one.
package analytics;

import common.Timeline;
import java.util.LinkedHashMap;
import source.Token;

public final class StateTracker {
    public final EventState listener;
    public Timeline timeline;
    public final LinkedHashMap<String, TrackerEntry> sessions = new LinkedHashMap<>();
    public String currentSessionId;

    public StateTracker(EventState listener) {
        this.listener = listener;
    }

    public void finishCurrent(TrackerEntry entry) {
        currentSessionId = null;
    }

    /** The session of a media period, made (not yet created) when first asked for. */
    public String sessionIdFor(Timeline timeline, Token token) {
        String id = "session-" + token.windowSequenceNumber;
        if (!sessions.containsKey(id)) {
            sessions.put(id, new TrackerEntry(id, token.windowIndex, token.windowSequenceNumber));
        }
        return id;
    }

    /** Creates the session of the event's period and makes it the current one when none is. */
    public void updateSessions(EventTime eventTime) {
        if (eventTime.periodId == null) {
            return;
        }
        TrackerEntry entry = sessions.get(sessionIdFor(eventTime.timeline, eventTime.periodId));
        entry.created = true;
        if (currentSessionId == null) {
            currentSessionId = entry.id;
            entry.active = true;
        }
    }

    public void refreshSessions(EventTime eventTime) {
        updateSessions(eventTime);
    }
}
