// Stand-in for media3's Tracks: the player's track groups.
package common;

import collect.ListCursor;
import java.util.ArrayList;
import java.util.List;

public final class Tracks {
    public final Groups groups = new Groups();

    /** Whether a group of the track type (1 audio, 2 video, 3 text) is present. */
    public boolean containsType(int type) {
        for (TrackGroupState group : groups.list) {
            if (group.trackGroup.type == type) {
                return true;
            }
        }
        return false;
    }

    public static final class Groups {
        public final List<TrackGroupState> list = new ArrayList<>();

        public ListCursor listIterator(int index) {
            return new ListCursor(list.listIterator(index));
        }
    }
}
