package video;

// Stand-in for media3's VideoSize.
public class VideoSize {
    /**
     * Lacks media3's rotation and pixel aspect ratio fields.
     */
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
