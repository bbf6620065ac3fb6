// Stand-in for the shrinker's outline that sets the DRM type on a playback metrics builder.
package app.network;

import android.media.metrics.PlaybackMetrics;

public final class MetricsCompat {
    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
