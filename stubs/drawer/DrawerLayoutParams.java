package drawer;

import android.widget.FrameLayout;

// Stand-in for androidx DrawerLayout.LayoutParams: gravity and the peeking flag.
public class DrawerLayoutParams extends FrameLayout.LayoutParams {
    public boolean isPeeking;

    public DrawerLayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
