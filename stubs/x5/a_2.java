// Stand-in for a_2: the event store's limits (a = the most bytes the database may use, e = the largest payload kept inline; f = the defaults).
package x5;

public final class a_2 {
    public static final a_2 f = new a_2(10L * 1024 * 1024, 80 * 1000);
    public final long a;
    public final int e;

    public a_2(long maxStorageBytes, int maxBlobBytes) {
        this.a = maxStorageBytes;
        this.e = maxBlobBytes;
    }
}
