package g;

import android.view.Window;

// Stand-in for appcompat's ToolbarActionBar: a.a is its toolbar (o() is isOverflowMenuShowing), b the window callback.
public class I_2 {
    public Decor a;
    public Window.Callback b;

    public static class Decor {
        public Bar a;
    }

    public interface Bar {
        boolean o();
    }
}
