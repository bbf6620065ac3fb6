package player;

import video.VideoSize;

// Stand-in for media3's video-size-changed listener event.
public class VideoSizeEvent {
    public final VideoSize size;

    public VideoSizeEvent(VideoSize size) {
        this.size = size;
    }
}
