package L0;

import T0.j_2;
import android.graphics.Bitmap;
import android.graphics.Canvas;

// Stand-in for Fresco's AnimatedImageCompositor under its shrunk name: renderFrame() renders a frame of its backend.
public class x {
    public final f3.a_2 backend;
    public final boolean enabled;
    public final j_2 callback;

    public x(f3.a_2 backend, boolean enabled, j_2 callback) {
        this.backend = backend;
        this.enabled = enabled;
        this.callback = callback;
    }

    public void renderFrame(int frame, Bitmap bitmap) {
        if (frame < 0 || frame >= backend.c.e()) {
            throw new IllegalStateException("No frame " + frame);
        }
        backend.c.render(frame, new Canvas(bitmap));
    }
}
