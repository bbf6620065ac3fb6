// Stand-in for a_2: the push SDK's clock (t = now in milliseconds, corrected by its offset to the server's time).
package i9;

public final class a_2 {
    public static volatile long offset;

    public static long t() {
        return System.currentTimeMillis() + offset;
    }
}
