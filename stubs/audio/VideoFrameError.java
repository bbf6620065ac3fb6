// Stand-in for media3's audio sink write error: its error code.
package audio;

public final class VideoFrameError extends Exception {
    public final int errorCode;

    public VideoFrameError(int errorCode) {
        this.errorCode = errorCode;
    }
}
