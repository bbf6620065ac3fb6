package androidx.appcompat.widget;

import android.content.Context;

// Stand-in for appcompat's Toolbar: the platform toolbar, whose showOverflowMenu it keeps.
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
