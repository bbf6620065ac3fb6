// Stand-in for media3's SessionUtil: tells a controller it is disconnected.
package app.controllers;

public final class ControllerUtils {
    public static void notifyDisconnected(app.logging.ControllerCallback callback) {
        try {
            callback.onDisconnected(0);
        } catch (android.os.RemoteException e) {
            // The controller is gone already.
        }
    }
}
