// Stand-in for media3's Timeline: its windows, one media item each.
package common;

import androidx.media3.common.MediaItem;

import java.util.Arrays;
import java.util.List;

public final class Timeline {
    public final List<MediaItem> items;

    public Timeline(MediaItem... items) {
        this.items = Arrays.asList(items);
    }

    public int getWindowCount() {
        return items.size();
    }

    /**
     * Fills only mediaItem and ignores the projection argument, where media3 fills the whole
     * window.
     */
    public TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs) {
        window.mediaItem = items.get(index);
        return window;
    }
}
