// Stand-in for LibrarySession (= M1.g1_2): the media session's legacy stub (its compat session, and player-command dispatch; stub = the session it serves).
package app.logging;

import M1.T0_2;
import N1.Q_2;
import java.util.List;

public final class LibrarySession {
    public final CompatSession mediaSession;
    public volatile SessionStub stub;

    public LibrarySession(Object sessionReference) {
        this.mediaSession = new CompatSession(sessionReference);
    }

    /** Runs a session task for a player command on behalf of a remote user. */
    public void G(int playerCommand, T0_2 task, Q_2 remoteUser, boolean fromMediaNotification) {
        task.run();
    }

    /** Sets the compat session's queue. */
    public static void updateQueue(CompatSession session, List queue) {
        session.queue = queue;
    }

    /** The compat session; ref is its controller reference, impl its implementation, queue its queue. */
    public static final class CompatSession {
        public final Object ref;
        public final app.compat.SessionCompatImpl impl = new app.compat.SessionCompatImpl();
        public volatile List queue;

        public CompatSession(Object ref) {
            this.ref = ref;
        }
    }
}
