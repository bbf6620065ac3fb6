// Stand-in for MediaItemInfo (= legacy.MediaItemInfo): media3's legacy MediaDescriptionCompat (its media id and icon).
package app.compat;

public final class MediaItemInfo {
    public final String mediaId;
    public final android.graphics.Bitmap iconBitmap;

    public MediaItemInfo(String mediaId, android.graphics.Bitmap iconBitmap) {
        this.mediaId = mediaId;
        this.iconBitmap = iconBitmap;
    }
}
