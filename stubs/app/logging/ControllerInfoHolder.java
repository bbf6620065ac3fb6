// Stand-in for media3's Controller2Cb: the callback of a controller on the current interface (its binder and package).
package app.logging;

public class ControllerInfoHolder extends ControllerKey {
    public final ControllerCallback callback;
    public final String packageName;

    public ControllerInfoHolder(ControllerCallback callback, String packageName) {
        this.callback = callback;
        this.packageName = packageName;
    }
}
