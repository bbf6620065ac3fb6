// Stand-in for media3's command button action run on the player.
package app.logging;

public interface PlayerAction {
    void applyTo(PlaybackState player);
}
