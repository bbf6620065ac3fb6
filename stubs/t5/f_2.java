// Stand-in for f_2: storage metrics (bytes in use, the limit).
package t5;

public final class f_2 {
    public final long currentBytes;
    public final long maxBytes;

    public f_2(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
