package b0;

import android.view.Window;
import android.view.WindowInsetsController;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30: the platform controller and its window d.
public class D0_2 {
    public final WindowInsetsController controller;
    public final T0.j_2 keyboard;
    public Window d;

    public D0_2(WindowInsetsController controller, T0.j_2 keyboard) {
        this.controller = controller;
        this.keyboard = keyboard;
    }
}
