package audio;

import android.media.AudioManager;

// Stand-in for a media library's shared audio manager holder: the system's AudioManager once it has been fetched.
public final class NotificationDisplayer {
    public static volatile AudioManager audioManager;
}
