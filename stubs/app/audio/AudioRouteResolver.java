// Stand-in for AudioRouteResolver: audio capabilities from an HDMI audio-plug broadcast, handing on to media3's AudioCapabilities.
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import app.media.AudioDeviceOptions;

public final class AudioRouteResolver {
    public static AudioCapabilities resolve(Context context, Intent intent, AudioDeviceOptions options, AudioDeviceInfo device) {
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            return new AudioCapabilities(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                    intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        }
        AudioAttributes attributes = options == null ? AudioAttributes.DEFAULT : options.attributes;
        return AudioCapabilities.getCapabilities(context, attributes, device);
    }
}
