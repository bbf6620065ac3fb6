// Stand-in for EventRecord: the push SDK's tracked-event record.
package app.model;

public final class EventRecord {
    public String eventType;
    public long occurrences;
}
