// Stand-in for n_2: builds the track infos of one track group.
package X0;

import androidx.media3.common.TrackGroup;

public interface n_2 {
    H6.E0_2 f(int rendererIndex, TrackGroup group, int[] support);
}
