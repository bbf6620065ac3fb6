package renderer;

import video.VideoSize;

// Stand-in for media3's VideoRendererEventListener.
public interface VideoEventListener {
    void onVideoSizeChanged(VideoSize size);
}
