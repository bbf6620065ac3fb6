// Stand-in for media3's TrackSelectionParameters.Builder.
package common;

import collect.OverrideMap;

public final class TrackParametersBuilder {
    private final OverrideMap overrides = new OverrideMap();

    TrackParametersBuilder(OverrideMap from) {
        overrides.putAll(from);
    }

    public TrackParametersBuilder clearOverrides() {
        overrides.clear();
        return this;
    }

    public TrackParametersBuilder addOverride(TrackOverride override) {
        // Keys the override by group id, where media3 keys overrides by the TrackGroup itself.
        overrides.put(override.group.id, override);
        return this;
    }

    public TrackParameters build() {
        OverrideMap copy = new OverrideMap();
        copy.putAll(overrides);
        return new TrackParameters(copy);
    }
}
