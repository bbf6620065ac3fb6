package f3;

import android.graphics.Canvas;

// Stand-in for Fresco's AnimatedDrawableBackend: c is its animated image (e() frame count, i() loop count).
public class a_2 {
    public final Image c;

    public a_2(Image c) {
        this.c = c;
    }

    public interface Image {
        int e();

        int i();

        void render(int frame, Canvas canvas);
    }
}
