// Stand-in for media3's Player.Listener: told when the media item changes.
package common;

import androidx.media3.common.MediaItem;

public interface PlayerListener {
    void onMediaItemTransition(MediaItem item, int reason);
}
