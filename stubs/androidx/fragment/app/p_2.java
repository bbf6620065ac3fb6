package androidx.fragment.app;

import android.content.Intent;

// Stand-in for the fragment library's Fragment: l() is onActivityResult.
public abstract class p_2 {
    public abstract void l(int requestCode, int resultCode, Intent data);
}
