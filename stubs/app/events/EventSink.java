// Stand-in for EventSink: the push SDK's listener of tracked events.
package app.events;

import app.model.EventRecord;

public interface EventSink {
    void handle(EventRecord record);
}
