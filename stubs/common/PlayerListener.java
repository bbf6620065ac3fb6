// Stand-in for media3's Player.Listener: told when the media item changes.
package common;

import app.media.MediaItemSource;

public interface PlayerListener {
    void onMediaItemTransition(MediaItemSource item, int reason);
}
