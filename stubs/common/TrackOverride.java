// Stand-in for media3's TrackSelectionOverride: a track group and the tracks chosen in it.
package common;

import java.util.List;

public final class TrackOverride {
    public final TrackGroupRef group;
    public final List<Integer> trackIndices;

    public TrackOverride(TrackGroupRef group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
