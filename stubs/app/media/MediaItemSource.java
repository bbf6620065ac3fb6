// Stand-in for media3's MediaItem as the callbacks see it: its media id.
package app.media;

public final class MediaItemSource {
    public final String mediaId;

    public MediaItemSource(String mediaId) {
        this.mediaId = mediaId;
    }
}
