// Stand-in for the push SDK's in-app message: its metadata and its buttons (buttonIndexOf = 2 for the primary button's
// actions, 3 for the secondary's, 1 otherwise).
package model;

import java.util.List;

public final class ActionRecord {
    public final messages.Action action;
    public final List primaryActions;
    public final List secondaryActions;

    public ActionRecord(messages.Action action, List primaryActions, List secondaryActions) {
        this.action = action;
        this.primaryActions = primaryActions;
        this.secondaryActions = secondaryActions;
    }

    public int buttonIndexOf(List actions) {
        return actions.equals(primaryActions) ? 2 : actions.equals(secondaryActions) ? 3 : 1;
    }
}
