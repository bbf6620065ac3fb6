// Stand-in for LibrarySession (= M1.g1_2): the media session's legacy stub (its compat session, and player-command dispatch; g = the session it serves).
package app.logging;

import M1.T0_2;
import N1.Q_2;

public final class LibrarySession {
    public final CompatSession mediaSession;
    public volatile M1.S0_2 g;

    public LibrarySession(Object sessionReference) {
        this.mediaSession = new CompatSession(sessionReference);
    }

    /** Runs a session task for a player command on behalf of a remote user. */
    public void G(int playerCommand, T0_2 task, Q_2 remoteUser, boolean fromMediaNotification) {
        task.run();
    }

    /** The compat session; ref is its controller reference. */
    public static final class CompatSession {
        public final Object ref;

        public CompatSession(Object ref) {
            this.ref = ref;
        }
    }
}
