// Stand-in for SessionHolder: the compat controller's platform controller (a platform MediaController's dispatchMediaButtonEvent, for one).
package app.session;

import android.view.KeyEvent;

public final class SessionHolder {
    public final Controller session;

    public SessionHolder(Controller session) {
        this.session = session;
    }

    /** What the platform controller is asked for here. */
    public interface Controller {
        boolean dispatchMediaButtonEvent(KeyEvent keyEvent);
    }
}
