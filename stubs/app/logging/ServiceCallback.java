// Stand-in for media3's MediaControllerImplBase: the controller stub it hands to the session, its connection, the
// commands and extras it holds, its resolved layout and buttons, and its listeners.
package app.logging;

import collect.CommandList;
import app.media.SessionExtras;
import java.util.ArrayList;
import java.util.List;

public class ServiceCallback {
    public ControllerStub controllerStub;
    public ResultFuture owner;
    public boolean connected;
    public SessionExtras requestedExtras;
    public SessionExtras effectiveExtras;
    public SessionExtras baseExtras = new SessionExtras();
    public PlayerCommands playerCommands;
    public CommandList resolvedLayout = new CommandList(new ArrayList<>());
    public CommandList resolvedButtons = new CommandList(new ArrayList<>());
    public List<CommandButton> customLayout = new ArrayList<>();
    public CommandList sessionCommandSet = new CommandList(new ArrayList<>());
    public List<CommandButton> buttonPreferences = new ArrayList<>();
    public final Listeners listeners = new Listeners();
    public final List<Object> playerInfos = new ArrayList<>();

    public boolean isConnected() {
        return connected;
    }

    /** Player info from the session, with what it leaves out. */
    public void onPlayerInfoChanged(SessionCommands playerInfo, ConnectionParams bundlingExclusions) {
        playerInfos.add(playerInfo);
    }

    /** The commands both the request and the base allow. */
    public static SessionExtras mergeExtras(SessionExtras requested, SessionExtras base) {
        SessionExtras merged = new SessionExtras(requested.toArray(new Integer[0]));
        merged.retainAll(base);
        return merged;
    }

    /** The custom layout's buttons whose session or player command is available. */
    public static CommandList resolveLayout(List<CommandButton> layout, CommandList sessionCommands, PlayerCommands commands, SessionExtras playerCommands, List<CommandButton> preferences) {
        List<CommandButton> enabled = new ArrayList<>();
        for (CommandButton button : layout) {
            if (commands.contains(button.command) || playerCommands.contains(button.command)) {
                enabled.add(button);
            }
        }
        return new CommandList(enabled);
    }

    /** The media button preferences, or the resolved layout when there are none, limited to available commands. */
    public static CommandList resolveButtons(CommandList layout, CommandList sessionCommands, List<CommandButton> preferences, PlayerCommands commands, SessionExtras playerCommands) {
        if (preferences.isEmpty()) {
            return layout;
        }
        return resolveLayout(preferences, sessionCommands, commands, playerCommands, preferences);
    }

    /** A button of the custom layout, enabled by one command code. */
    public static final class CommandButton {
        public final int command;

        public CommandButton(int command) {
            this.command = command;
        }
    }

    /** The controller's listeners; an event goes to each of them. */
    public static final class Listeners {
        public final List<Object> listeners = new ArrayList<>();

        public void sendEvent(int eventFlag, Invoker event) {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }
}
