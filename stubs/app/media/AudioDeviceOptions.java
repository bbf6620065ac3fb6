// Stand-in for AudioDeviceOptions: the audio attributes an audio-route receiver resolves with.
package app.media;

import androidx.media3.common.AudioAttributes;

public final class AudioDeviceOptions {
    public final AudioAttributes attributes;

    public AudioDeviceOptions(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
