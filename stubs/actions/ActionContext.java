// Stand-in for the push SDK's in-app display callbacks: the metrics logger and the message shown.
package actions;

public final class ActionContext {
    public final Object source;
    public final Object message;

    public ActionContext(Object source, Object message) {
        this.source = source;
        this.message = message;
    }
}
