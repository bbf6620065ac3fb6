package player;

// Stand-in for media3's ExoPlayerImpl.ComponentListener: the player it belongs to.
public class ComponentListener {
    public PlayerImpl player;
}
