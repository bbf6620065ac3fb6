package player;

import renderer.VideoEventListener;
import video.VideoSize;

// Stand-in for media3's ExoPlayerImpl.ComponentListener: the player it belongs to, and its video listener (a new size is
// stored on the player, then sent as event 25).
public class ComponentListener implements VideoEventListener {
    public PlayerImpl player;

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        player.videoSize = size;
        player.listeners.sendEvent(25, new VideoSizeEvent(size));
    }
}
