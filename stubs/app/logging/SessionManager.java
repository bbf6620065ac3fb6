// Stand-in for SessionManager (= M1.q0_2): media3's library service legacy stub (connectedControllers = the
// connected controllers and their commands, libraryImpl = the library session).
package app.logging;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionManager {
    public final Controllers connectedControllers = new Controllers();
    public final SessionPlayerHandler libraryImpl;

    public SessionManager(SessionPlayerHandler librarySession) {
        this.libraryImpl = librarySession;
    }

    /** The connected controllers and the command codes each may use. */
    public static final class Controllers {
        public final Map<ControllerRecord, Set<Integer>> commands = new ConcurrentHashMap<>();

        public boolean isCommandAvailable(ControllerRecord controller, int commandCode) {
            Set<Integer> codes = commands.get(controller);
            return codes != null && codes.contains(commandCode);
        }
    }
}
