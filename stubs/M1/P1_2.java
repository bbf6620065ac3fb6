// Stand-in for P1_2: the session's player wrapper.
package M1;

import androidx.media3.common.Player;

public final class P1_2 {
    public final Player player;

    public P1_2(Player player) {
        this.player = player;
    }
}
