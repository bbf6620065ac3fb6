// Stand-in for ReleaseListener: the audio sink listener told when an AudioTrack is released (DispatchRunnable mode 5).
package app.network;

public interface ReleaseListener {
    void onAudioTrackReleased();
}
