package callbacks;

import app.net.KindAdapter;

// Stand-in for core-splashscreen's OnExitAnimationListener.
public interface ExitListener {
    void onExit(KindAdapter splashScreenViewProvider);
}
