// Stand-in for o_2: the font-request metadata loader (B = lock, D = load executor); this stand-in has no font parser, so a load ends in onFailed.
package m0;

import android.content.Context;

import java.util.concurrent.Executor;

public final class o_2 implements h {
    public final Object B = new Object();
    public Executor D;
    private final String authority;

    public o_2(Context context, String authority) {
        this.authority = authority;
    }

    @Override
    public void a(k_2 callback) {
        Executor executor;
        synchronized (B) {
            executor = D;
        }
        executor.execute(() -> callback.onFailed(new UnsupportedOperationException("no emoji font parser for " + authority)));
    }
}
