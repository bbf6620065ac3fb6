// Stand-in for media3's controller RemoteSessionTask: a call sent to the session's binder.
package display;

public interface DisplayHandler {
    void dispatchToSession(app.logging.ControllerBinder binder, int sequence) throws android.os.RemoteException;
}
