// Stand-in for S0_2: the media session implementation (h = legacy stub, t = player wrapper; j, b, k as named below).
package M1;

import android.view.KeyEvent;

import app.logging.LibrarySession;

public final class S0_2 {
    public final LibrarySession h;
    public final P1_2 t;
    public volatile H0_2 notificationController;
    public volatile boolean released;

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
}
