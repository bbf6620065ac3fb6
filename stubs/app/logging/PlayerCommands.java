// Stand-in for media3's SessionCommands (also named M1.V1_2): a set of session commands (a = the commands, each an
// M1.U1_2; EMPTY = the empty set), and whether a command code is among them.
package app.logging;

import M1.U1_2;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PlayerCommands {
    public static final PlayerCommands EMPTY = new PlayerCommands();
    public final H6.U_2 a;

    public PlayerCommands(H6.U_2 commands) {
        this.a = commands;
    }

    public PlayerCommands(Integer... codes) {
        List<U1_2> commands = new ArrayList<>();
        for (int code : codes) {
            commands.add(new U1_2(code));
        }
        this.a = H6.U_2.t(commands);
    }

    public boolean contains(int code) {
        for (Object command : a) {
            if (((U1_2) command).a == code) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlayerCommands && new HashSet<>(a).equals(new HashSet<>(((PlayerCommands) o).a));
    }

    @Override
    public int hashCode() {
        return new HashSet<>(a).hashCode();
    }
}
