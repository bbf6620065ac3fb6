package player;

// Stand-in for a media3 player event forwarded to the media state.
public class PlayerEvent {
}
