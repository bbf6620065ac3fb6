// Stand-in for D_2: the audio sink's shared release state (r = lock, s = release executor, t = pending releases).
package I0;

import java.util.concurrent.ExecutorService;

public final class D_2 {
    public static final Object r = new Object();
    public static ExecutorService s;
    public static int t;
}
