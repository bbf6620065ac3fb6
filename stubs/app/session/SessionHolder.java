// Stand-in for SessionHolder: the compat controller's platform MediaController.
package app.session;

import android.media.session.MediaController;

public final class SessionHolder {
    public final MediaController session;

    public SessionHolder(MediaController session) {
        this.session = session;
    }
}
