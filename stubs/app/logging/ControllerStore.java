// Stand-in for media3's session service legacy stub: the session whose connect step it runs.
package app.logging;

public final class ControllerStore {
    public final Session sessionImpl;

    public ControllerStore(Session sessionImpl) {
        this.sessionImpl = sessionImpl;
    }

    /** The session's answer to a connecting legacy controller. */
    public interface Session {
        Object lookup(ControllerRecord controller);
    }
}
