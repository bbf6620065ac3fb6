// Stand-in for SessionCommands (= M1.N1_2): a session's player info (c = its session position, whose a is the player position).
package app.logging;

import androidx.media3.common.Player;

public final class SessionCommands {
    public final Position c;

    public SessionCommands(Player.PositionInfo position) {
        this.c = new Position(position);
    }

    public static final class Position {
        public final Player.PositionInfo a;

        Position(Player.PositionInfo a) {
            this.a = a;
        }
    }

    public androidx.media3.common.MediaItem currentItem;

    public androidx.media3.common.MediaItem currentMediaItem() {
        return currentItem;
    }
}
