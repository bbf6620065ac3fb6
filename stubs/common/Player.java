// Stand-in for media3's Player as the metrics update reads it.
package common;

public class Player {
    public Tracks tracks = new Tracks();
    public int playbackState = 1;
    public PlaybackError playerError;
    public boolean playWhenReady;
    public int suppressionReason;

    public Tracks getCurrentTracks() { return tracks; }
    public int getPlaybackState() { return playbackState; }
    public PlaybackError getPlayerError() { return playerError; }
    public boolean getPlayWhenReady() { return playWhenReady; }
    public int getPlaybackSuppressionReason() { return suppressionReason; }
}
