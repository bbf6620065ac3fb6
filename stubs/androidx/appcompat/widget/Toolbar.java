package androidx.appcompat.widget;

import android.content.Context;

// Stand-in for appcompat's Toolbar: u() is showOverflowMenu, handed on to the platform toolbar.
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public boolean u() {
        return showOverflowMenu();
    }
}
