// Stand-in for ControllerCallbacks (= M1.F1_2): a session task that runs on the player for a controller with a list of media items.
package app.logging;

import java.util.List;

public interface ControllerCallbacks {
    void dispatch(PlaybackState player, ControllerRecord controller, List items);
}
