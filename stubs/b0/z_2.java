package b0;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Stand-in for androidx.core's show-soft-input runnable.
public class z_2 implements Runnable {
    final View view;

    public z_2(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
