// Stand-in for ResultFuture (= M1.x): the media controller (c = check the calling thread, d = its implementation).
package app.logging;

import android.os.Looper;

import M1.w_2;

public final class ResultFuture {
    public final w_2 d;
    private final Looper applicationLooper;

    public ResultFuture(w_2 impl, Looper applicationLooper) {
        this.d = impl;
        this.applicationLooper = applicationLooper;
    }

    public void c() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Controller called off its application thread");
        }
    }
}
