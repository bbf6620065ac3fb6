// Stand-in for d_2: a count of dropped events and their reason.
package t5;

public final class d_2 {
    public final long count;
    public final c_2 reason;

    public d_2(long count, c_2 reason) {
        this.count = count;
        this.reason = reason;
    }
}
