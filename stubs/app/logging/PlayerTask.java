// Stand-in for media3's listener event that tells a listener the controller's available player commands.
package app.logging;

public final class PlayerTask implements Invoker {
    public final ServiceCallback controller;

    public PlayerTask(ServiceCallback controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void invoke(Object listener) {
        ((CommandsListener) listener).onAvailableCommandsChanged(controller.effectiveExtras);
    }

    /** A player listener told of the available commands. */
    public interface CommandsListener {
        void onAvailableCommandsChanged(app.media.SessionExtras commands);
    }
}
