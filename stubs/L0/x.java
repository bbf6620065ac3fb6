package L0;

import Gb.A_2;
import T0.j_2;
import android.graphics.Bitmap;
import android.graphics.Canvas;

// Stand-in for two shrunk classes under one name: OkHttp's DiskLruCache.Editor (a() abort, m() newSink)
// and Fresco's AnimatedImageCompositor (q() renders a frame of its backend).
public class x {
    public final f3.a_2 backend;
    public final boolean enabled;
    public final j_2 callback;
    public boolean aborted;

    public x(f3.a_2 backend, boolean enabled, j_2 callback) {
        this.backend = backend;
        this.enabled = enabled;
        this.callback = callback;
    }

    public void a() {
        aborted = true;
    }

    public A_2 m(int index) {
        return () -> { };
    }

    public void q(int frame, Bitmap bitmap) {
        if (frame < 0 || frame >= backend.c.e()) {
            throw new IllegalStateException("No frame " + frame);
        }
        backend.c.render(frame, new Canvas(bitmap));
    }
}
