// Stand-in for g_2: a time window (start and end, ms).
package t5;

public final class g_2 {
    public final long start;
    public final long end;

    public g_2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
