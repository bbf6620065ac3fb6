package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for androidx DrawerLayout: drawers by gravity, lock modes, closing, the cancelled-touch flag.
public class DrawerContainer extends FrameLayout {
    public boolean childrenCanceledTouch;
    public int lockModeLeft;
    public int lockModeRight;

    public DrawerContainer(Context context) {
        super(context);
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((DrawerLayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    public int getDrawerLockMode(View drawer) {
        return ((DrawerLayoutParams) drawer.getLayoutParams()).gravity == Gravity.LEFT ? lockModeLeft : lockModeRight;
    }

    public void closeDrawer(View drawer) {
        DrawerLayoutParams params = (DrawerLayoutParams) drawer.getLayoutParams();
        params.isPeeking = false;
        // Shuts the drawer at once. DrawerLayout animates the close and throws when the view is
        // not a drawer.
        int closedLeft = params.gravity == Gravity.LEFT ? -drawer.getWidth() : getWidth();
        drawer.offsetLeftAndRight(closedLeft - drawer.getLeft());
    }
}
