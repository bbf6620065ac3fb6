package playback;

// Stand-in for a library controller that SwitchTask op 4 makes ready first.
public interface PlaybackController {
    void ensureReady();
}
