// Stand-in for q0_2: the library service's legacy stub (I = the connected controllers and their commands, K = the library session).
package M1;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class q0_2 {
    public final Controllers I = new Controllers();
    public final u0_2 K;

    public q0_2(u0_2 librarySession) {
        this.K = librarySession;
    }

    /** The connected controllers and the command codes each may use. */
    public static final class Controllers {
        public final Map<H0_2, Set<Integer>> commands = new ConcurrentHashMap<>();

        public boolean O(H0_2 controller, int commandCode) {
            Set<Integer> codes = commands.get(controller);
            return codes != null && codes.contains(commandCode);
        }
    }
}
