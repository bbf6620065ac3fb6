// Stand-in for media3's Tracks.Group: a track group and which of its tracks are selected.
package common;

public final class TrackGroupState {
    public final TrackGroupRef trackGroup;
    public final int length;
    public final boolean[] selected;

    public TrackGroupState(TrackGroupRef trackGroup, boolean... selected) {
        this.trackGroup = trackGroup;
        this.length = trackGroup.length;
        this.selected = selected;
    }
}
