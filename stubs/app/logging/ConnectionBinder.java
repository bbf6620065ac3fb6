// Stand-in for media3's ConnectionState.InProcessBinder: hands the connection state to an in-process controller.
package app.logging;

public final class ConnectionBinder extends android.os.Binder {
    public final ConnectionParams params;

    public ConnectionBinder(ConnectionParams params) {
        this.params = params;
    }
}
