// Stand-in for d_2: a runnable of the audio renderer (kind 15 = tell the release listener the AudioTrack is released).
package A6;

import app.network.ReleaseListener;

public final class d_2 implements Runnable {
    private final int kind;
    private final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind 15 is the only kind the callers build
        ((ReleaseListener) target).onAudioTrackReleased();
    }
}
