package drawer;

import androidx.customview.widget.ViewDragHelper;

// Stand-in for androidx DrawerLayout.ViewDragCallback: its layout, drag helper and edge gravity.
public class DrawerDragCallback {
    public DrawerContainer layout;
    public ViewDragHelper dragHelper;
    public int gravity;
}
