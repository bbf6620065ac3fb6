// Stand-in for MediaSessionService (= M1.A0_2): the media notification manager (executor = its main executor, owner = the
// service holding the sessions).
package app.logging;

import java.util.concurrent.Executor;

public class MediaSessionService {
    public final Executor executor;
    public final Owner owner;

    public MediaSessionService(Executor executor, Owner owner) {
        this.executor = executor;
        this.owner = owner;
    }

    public boolean containsSession(SessionRequest session) {
        return owner.sessions.contains(session);
    }

    /** The media session service: its sessions. */
    public static class Owner {
        public final java.util.List<SessionRequest> sessions = new java.util.ArrayList<>();

        public void removeSession(SessionRequest session) {
            sessions.remove(session);
        }
    }
}
