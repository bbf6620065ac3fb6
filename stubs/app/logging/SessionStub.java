// Stand-in for SessionStub (= M1.S0_2): media3's MediaSessionImpl (h = its legacy stub, l = its application handler,
// j = is the notification's controller, b = apply a media key, o = a custom command, controllerForCurrentRequest = the
// controller a running task acts for; owner = the session, callback = the session's callback).
package app.logging;

import android.app.PendingIntent;
import android.os.Bundle;
import android.view.KeyEvent;
import app.futures.BitmapFuture;
import common.Rating;
import java.util.List;

public class SessionStub {
    public final LibrarySession h;
    public final PlaybackState player;
    public final Object owner;
    public final android.os.Handler l = new android.os.Handler(android.os.Looper.getMainLooper());
    public volatile ControllerRecord notificationController;
    public volatile boolean released;
    public volatile ControllerRecord controllerForCurrentRequest;
    public volatile CustomCommands customCommands;
    public Callback callback;
    public SessionCommands availableSessionCommands;
    public PendingIntent sessionActivity;
    public List customLayout;
    public List mediaButtonPreferences;
    public List commandButtons;
    public Bundle sessionExtras = Bundle.EMPTY;
    public final Token token = new Token();
    public boolean filterNotificationController;
    public final java.util.List<ControllerRecord> playRequests = new java.util.ArrayList<>();

    public SessionStub(LibrarySession legacyStub, PlaybackState player, Object owner) {
        this.h = legacyStub;
        this.player = player;
        this.owner = owner;
    }

    /** Whether the controller is the media notification's. */
    public boolean j(ControllerRecord controller) {
        return controller == notificationController;
    }

    /** Applies a media button key to the player. */
    public void b(KeyEvent keyEvent, boolean doubleTap, boolean fromNotification) {
        androidx.media3.common.Player p = player.player;
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY: p.play(); break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE: p.pause(); break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (p.getPlayWhenReady()) p.pause(); else p.play();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP: p.stop(); break;
            case KeyEvent.KEYCODE_MEDIA_NEXT: p.seekToNext(); break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS: p.seekToPrevious(); break;
            default: break;
        }
    }

    public boolean isReleased() {
        return released;
    }

    /** Runs a controller's custom command through the session's callback; without one it is not supported (-6). */
    public BitmapFuture o(ControllerRecord controller, Object progress, M1.U1_2 command, Bundle args) {
        CustomCommands callback = customCommands;
        return callback == null ? app.concurrent.BitmapFutures.immediate(new M1.Y1_2(-6)) : callback.onCustomCommand(controller, command, args);
    }

    /** A controller's request to play: the player starts. */
    public void handleMediaControllerPlayRequest(ControllerRecord controller, boolean callOnPlayerInteractionFinished) {
        playRequests.add(controller);
        player.player.play();
    }

    /** The controller as the session's callback sees it. */
    public ControllerRecord controllerInfo(ControllerRecord controller) {
        return controller;
    }

    /** Asks the session's callback whether to accept a connecting controller. */
    public ConnectionResult onConnect(ControllerRecord controller) {
        return callback.onConnect(owner, controller);
    }

    public static boolean isNotificationController(ControllerRecord controller) {
        return controller.controllerKey instanceof ControllerInfoHolder && "notification".equals(((ControllerInfoHolder) controller.controllerKey).packageName);
    }

    /** The session callback's custom-command handler. */
    public interface CustomCommands {
        BitmapFuture onCustomCommand(ControllerRecord controller, M1.U1_2 command, Bundle args);
    }

    /** The session's callback. */
    public interface Callback {
        BitmapFuture onSetRating(Object session, ControllerRecord controller, String mediaId, Rating rating);
        ConnectionResult onConnect(Object session, ControllerRecord controller);
        void onPostConnect(Object session, ControllerRecord controller);
    }

    /** The session token (impl = its implementation, holding its extras). */
    public static final class Token {
        public final Impl impl = new Impl();

        public static final class Impl {
            private final Bundle extras = new Bundle();

            public Bundle getExtras() {
                return extras;
            }
        }
    }
}
