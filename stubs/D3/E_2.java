package D3;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for React Native's root view under a shrunk name: a ReactRoot with its root view tag.
public class E_2 extends FrameLayout implements com.facebook.react.uimanager.x {
    private final int rootViewTag;

    public E_2(Context context, int rootViewTag) {
        super(context);
        this.rootViewTag = rootViewTag;
    }

    public int getRootViewTag() {
        return rootViewTag;
    }
}
