package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

// Stand-in for the fragment library's DialogFragment: y0 shows-dialog flag, z() requireView, C0 its dialog.
public class l_2 {
    public boolean y0;
    public Dialog C0;
    public View view;

    public View z() {
        if (view == null) {
            throw new IllegalStateException("Fragment did not return a View");
        }
        return view;
    }
}
