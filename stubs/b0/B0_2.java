package b0;

import android.view.Window;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20.
public class B0_2 {
    /**
     * Holds only the window and keyboard controller, with no methods; androidx's Impl20 also
     * shows, hides and restyles the system bars through them.
     */
    public final Window window;
    public final T0.j_2 keyboard;

    public B0_2(Window window, T0.j_2 keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }
}
