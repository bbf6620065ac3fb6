// Stand-in for ResultFuture (= M1.x): the media controller (c = check the calling thread, d = its implementation,
// handler = its application handler, listener = its listener).
package app.logging;

import M1.w_2;
import android.os.Handler;
import android.os.Looper;

public final class ResultFuture {
    public final w_2 d;
    private final Looper applicationLooper;
    public final Handler handler;
    public Listener listener;

    public ResultFuture(w_2 impl, Looper applicationLooper) {
        this.d = impl;
        this.applicationLooper = applicationLooper;
        this.handler = new Handler(applicationLooper);
    }

    public void c() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Controller called off its application thread");
        }
    }

    public void addListener(Listener listener) {
        this.listener = listener;
    }

    /** The controller's listener. */
    public interface Listener {
        void onCommandsChanged();
        void onLayoutChanged();
    }
}
