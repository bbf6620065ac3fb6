// Stand-in for AudioRouteTarget: the owner of an audio-route receiver (value = audio attributes or, for the image loader's receiver, its dispatch handler; device = routed device).
package app.audio;

public final class AudioRouteTarget {
    public final Object value;
    public final Object device;
    public volatile Object current;

    public AudioRouteTarget(Object value, Object device) {
        this.value = value;
        this.device = device;
    }

    public void update(Object capabilities) {
        current = capabilities;
    }
}
