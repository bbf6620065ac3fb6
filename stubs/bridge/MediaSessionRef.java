package bridge;

import player.PlayerEvent;

// Stand-in for the media3 state a player event is forwarded to.
public interface MediaSessionRef {
    void onPlayerEvent(PlayerEvent event);

    static void forward(Object state, PlayerEvent event) {
        ((MediaSessionRef) state).onPlayerEvent(event);
    }
}
