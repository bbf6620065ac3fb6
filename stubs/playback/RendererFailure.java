// Stand-in for media3's ExoPlaybackException: its type (1 = renderer) and the renderer's format support.
package playback;

import androidx.media3.common.PlaybackException;

public final class RendererFailure extends PlaybackException {
    public final int type;
    public final int formatSupport;

    public RendererFailure(Throwable cause, int errorCode, int type, int formatSupport) {
        super(null, cause, errorCode);
        this.type = type;
        this.formatSupport = formatSupport;
    }
}
