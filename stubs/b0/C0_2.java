package b0;

import android.view.Window;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl26.
public class C0_2 extends B0_2 {
    public C0_2(Window window, T0.j_2 keyboard) {
        super(window, keyboard);
    }
}
