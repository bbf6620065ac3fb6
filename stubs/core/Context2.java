package core;

// Stand-in for datatransport's Uploader: its event store and clock.
public class Context2 {
    public Object taskQueue;
    public Object clock;
}
