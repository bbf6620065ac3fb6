package events;

// Stand-in for datatransport's TransportContext.
public class Event {
}
