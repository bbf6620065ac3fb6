// Stand-in for the push SDK's in-app message metadata: its message id.
package messages;

public final class Action {
    public final Object id;

    public Action(Object id) {
        this.id = id;
    }
}
