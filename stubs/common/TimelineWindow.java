// Stand-in for media3's Timeline.Window: the media item of a window.
package common;

import androidx.media3.common.MediaItem;

public final class TimelineWindow {
    public MediaItem mediaItem;
}
