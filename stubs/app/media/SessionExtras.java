// Stand-in for media3's Player.Commands: a set of player command codes.
package app.media;

import java.util.Arrays;
import java.util.HashSet;

public final class SessionExtras extends HashSet<Integer> {
    public static final SessionExtras EMPTY = new SessionExtras();

    public SessionExtras(Integer... commands) {
        super(Arrays.asList(commands));
    }
}
