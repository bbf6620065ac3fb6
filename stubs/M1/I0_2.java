// Stand-in for I0_2: media items with a start position.
package M1;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class I0_2 {
    public final List<MediaItem> mediaItems;
    public final int startIndex;
    public final long startPositionMs;

    public I0_2(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        this.mediaItems = mediaItems;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }
}
