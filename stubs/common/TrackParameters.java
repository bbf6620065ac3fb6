// Stand-in for media3's TrackSelectionParameters: the track overrides (by group id) and its bundle form.
package common;

import android.os.Bundle;
import collect.OverrideMap;

public final class TrackParameters {
    public final OverrideMap overrides;

    public TrackParameters(OverrideMap overrides) {
        this.overrides = overrides;
    }

    public TrackParametersBuilder buildUpon() {
        return new TrackParametersBuilder(overrides);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("overrides", new java.util.ArrayList<>(overrides.keySet()));
        return bundle;
    }
}
