package app.notification;

import android.view.View;

// Stand-in for the push SDK's in-app screen step: kind 0 shows the status text.
public class ScreenTask implements Runnable {
    final MessageScreen screen;

    public ScreenTask(MessageScreen screen, int kind) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.statusText.setVisibility(View.VISIBLE);
    }
}
