package metrics;

// Stand-in for datatransport's LogEventDropped.Reason: its wire number.
public class DropReason {
    public final int code;

    public DropReason(int code) {
        this.code = code;
    }
}
