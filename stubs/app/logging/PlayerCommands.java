// Stand-in for media3's SessionCommands: a set of session command codes.
package app.logging;

import java.util.Arrays;
import java.util.HashSet;

public final class PlayerCommands extends HashSet<Integer> {
    public static final PlayerCommands EMPTY = new PlayerCommands();

    public PlayerCommands(Integer... commands) {
        super(Arrays.asList(commands));
    }
}
