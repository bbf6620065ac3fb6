// Stand-in for f_2: a push-SDK helper chosen by kind (24 = the request queue's clock, in ms since boot, as its worker reads it).
package x6;

import android.os.SystemClock;

public final class f_2 {
    final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
