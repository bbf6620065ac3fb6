// Stand-in for H_2: a media item (id and title).
package y0;

public final class H_2 {
    public final String mediaId;
    public final CharSequence title;

    public H_2(String mediaId, CharSequence title) {
        this.mediaId = mediaId;
        this.title = title;
    }
}
