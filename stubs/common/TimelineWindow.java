// Stand-in for media3's Timeline.Window: the media item of a window.
package common;

import app.media.MediaItemSource;

public final class TimelineWindow {
    public MediaItemSource mediaItem;
}
