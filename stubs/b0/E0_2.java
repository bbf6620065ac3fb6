package b0;

import android.view.WindowInsetsController;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35.
public class E0_2 extends D0_2 {
    public E0_2(WindowInsetsController controller, T0.j_2 keyboard) {
        super(controller, keyboard);
    }
}
