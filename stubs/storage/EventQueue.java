package storage;

import events.Event;
import java.util.HashMap;

// Stand-in for datatransport's SQLiteEventStore: run() is inTransaction, here over the next call times it keeps.
public class EventQueue implements TaskQueue {
    public final HashMap<Event, Long> nextCallTimes = new HashMap<>();

    public synchronized Object run(DbFunction function) {
        return function.apply(this);
    }
}
