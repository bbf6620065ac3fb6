// Stand-in for T0_2: a session task of the legacy stub (kind 0 = play/pause through the compat session's controller).
package M1;

import android.view.KeyEvent;

import app.logging.LibrarySession;
import app.playback.SessionReference;
import app.session.SessionHolder;

public final class T0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public T0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LibrarySession session = (LibrarySession) target;
        SessionHolder holder = (SessionHolder) ((SessionReference) session.mediaSession.ref).holder;
        holder.session.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        holder.session.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
    }
}
