// Stand-in for media3's MediaSessionStub (the session's binder): its connected-controllers manager, the session, the
// controllers still connecting, the track groups by id, and the video surface a controller set.
package app.logging;

import common.TrackGroupRef;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import registry.SessionHolder;

public class ConnectionHandler extends android.os.Binder {
    public SessionHolder holder;
    public WeakReference<SessionStub> sessionRef = new WeakReference<>(null);
    public final Set<ControllerRecord> pendingControllers = new CopyOnWriteArraySet<>();
    public final Info info = new Info();
    public SurfaceHolder surfaceHolder;

    /** The session's commands as sent to a controller (here unchanged). */
    public SessionCommands filterCommands(SessionCommands commands) {
        return commands;
    }

    public static final class Info {
        public final Map<String, TrackGroupRef> trackGroups = new HashMap<>();
    }
}
