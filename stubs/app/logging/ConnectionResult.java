// Stand-in for media3's MediaSession.ConnectionResult: whether the controller is accepted, with the commands, layout,
// button preferences and extras it gets (null = the session's own).
package app.logging;

import android.os.Bundle;
import app.media.SessionExtras;
import java.util.List;

public final class ConnectionResult {
    public final boolean accepted;
    public final PlayerCommands availableCommands;
    public final SessionExtras availablePlayerCommands;
    public final List customLayout;
    public final List mediaButtonPreferences;
    public final Bundle extras;

    public ConnectionResult(boolean accepted, PlayerCommands availableCommands, SessionExtras availablePlayerCommands, List customLayout, List mediaButtonPreferences, Bundle extras) {
        this.accepted = accepted;
        this.availableCommands = availableCommands;
        this.availablePlayerCommands = availablePlayerCommands;
        this.customLayout = customLayout;
        this.mediaButtonPreferences = mediaButtonPreferences;
        this.extras = extras;
    }
}
