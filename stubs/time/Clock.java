package time;

// Stand-in for datatransport's Clock.
public interface Clock {
    long getTime();
}
