// Stand-in for ControllerCallbacks (= M1.F1_2): a session task that runs on the player for a controller with a list of media items.
package app.logging;

import java.util.List;

public interface ControllerCallbacks {
    void dispatch(M1.P1_2 player, M1.H0_2 controller, List items);
}
