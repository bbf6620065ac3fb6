// Stand-in for s_2: legacy conversions (a = a media item and its artwork as a browser item).
package M1;

import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

public final class s_2 {
    public static MediaBrowserCompat.MediaItem a(y0.H_2 item, Bitmap artwork) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId)
                .setTitle(item.title)
                .setIconBitmap(artwork)
                .build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }
}
