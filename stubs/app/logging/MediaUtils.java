// Stand-in for media3's LegacyConversions as DispatchTask and DispatchRunnable use them (also named M1.s_2): a media
// item and its artwork as a browser item or a description, and a browser's root hints as library params.
package app.logging;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import androidx.media3.common.MediaItem;
import app.compat.MediaItemInfo;

public final class MediaUtils {
    public static MediaBrowserCompat.MediaItem toBrowserItem(MediaItem item, Bitmap artwork) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId)
                .setTitle(item.mediaMetadata.title)
                .setIconBitmap(artwork)
                .build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    public static MediaItemInfo toDescription(MediaItem item, Bitmap artwork) {
        return new MediaItemInfo(item.mediaId, artwork);
    }

    public static Bundle convertExtras(Context context, Bundle rootHints) {
        return rootHints == null ? null : new Bundle(rootHints);
    }
}
