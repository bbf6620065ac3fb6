// Stand-in for media3's PlaybackParameters: speed and pitch, and their bundle keys.
package common;

public final class PlaybackSpeed {
    public static final String SPEED_KEY = "0";
    public static final String PITCH_KEY = "1";
    public final float speed;
    public final float pitch;

    public PlaybackSpeed(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
