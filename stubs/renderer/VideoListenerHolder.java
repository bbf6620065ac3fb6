package renderer;

// Stand-in for media3's VideoRendererEventListener.EventDispatcher: its listener.
public class VideoListenerHolder {
    public VideoEventListener listener;
}
