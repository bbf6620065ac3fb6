package app.logging;

import events.Event;
import storage.DbFunction;
import storage.EventQueue;

// Stand-in for datatransport's recordNextCallTime store function: keeps the next call time of an event's context.
public final class DropEventTask implements DbFunction {
    public final long time;
    public final Event event;

    public DropEventTask(long time, Event event) {
        this.time = time;
        this.event = event;
    }

    @Override
    public Object apply(Object store) {
        ((EventQueue) store).nextCallTimes.put(event, time);
        return null;
    }
}
