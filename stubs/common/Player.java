// Stand-in for media3's Player as the metrics update reads it.
package common;

import androidx.media3.common.PlaybackException;

/**
 * Media3's Player is an interface; here getters return plain fields.
 */
public class Player {
    public Tracks tracks = new Tracks();
    public int playbackState = 1;
    public PlaybackException playerError;
    public boolean playWhenReady;
    public int suppressionReason;

    public Tracks getCurrentTracks() { return tracks; }
    public int getPlaybackState() { return playbackState; }
    public PlaybackException getPlayerError() { return playerError; }
    public boolean getPlayWhenReady() { return playWhenReady; }
    public int getPlaybackSuppressionReason() { return suppressionReason; }
}
