// Stand-in for media3's TrackGroup: its id, track type and formats.
package common;

public final class TrackGroupRef {
    public final String id;
    public final int type;
    public final Format[] formats;
    public final int length;

    public TrackGroupRef(String id, int type, Format... formats) {
        this.id = id;
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
