// Stand-in for S0_2: the media session implementation (h = legacy stub, t = player wrapper, l = its application handler,
// controllerForCurrentRequest = the controller a running task acts for; j, b, k, o as named below).
package M1;

import android.view.KeyEvent;

import app.logging.LibrarySession;

public final class S0_2 {
    public final LibrarySession h;
    public final P1_2 t;
    public volatile H0_2 notificationController;
    public volatile boolean released;
    public final android.os.Handler l = new android.os.Handler(android.os.Looper.getMainLooper());
    public volatile H0_2 controllerForCurrentRequest;
    public volatile CustomCommands customCommands;

    public S0_2(LibrarySession legacyStub, P1_2 player) {
        this.h = legacyStub;
        this.t = player;
    }

    /** Whether the controller is the media notification's. */
    public boolean j(H0_2 controller) {
        return controller == notificationController;
    }

    /** Applies a media button key to the player. */
    public void b(KeyEvent keyEvent, boolean doubleTap, boolean fromNotification) {
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY: t.player.play(); break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE: t.player.pause(); break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (t.player.getPlayWhenReady()) t.player.pause(); else t.player.play();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP: t.player.stop(); break;
            case KeyEvent.KEYCODE_MEDIA_NEXT: t.player.seekToNext(); break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS: t.player.seekToPrevious(); break;
            default: break;
        }
    }

    /** Whether the session is released. */
    public boolean k() {
        return released;
    }

    /** Runs a controller's custom command through the session's callback; without one it is not supported (-6). */
    public M6.z_2 o(H0_2 controller, Object progress, U1_2 command, android.os.Bundle args) {
        CustomCommands callback = customCommands;
        return callback == null ? W9.E_2.w(new Y1_2(-6)) : callback.onCustomCommand(controller, command, args);
    }

    /** The session callback's custom-command handler. */
    public interface CustomCommands {
        M6.z_2 onCustomCommand(H0_2 controller, U1_2 command, android.os.Bundle args);
    }
}
