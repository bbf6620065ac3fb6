// Stand-in for ControllerRecord (= M1.H0_2): media3's MediaSession.ControllerInfo, a connected controller (binder,
// a = remote user, controllerKey = its callback, trusted, controllerVersion = its interface version).
package app.logging;

import android.os.IBinder;

public class ControllerRecord {
    public final IBinder binder;
    public final N1.Q_2 a;
    public final ControllerKey controllerKey;
    public boolean trusted;
    public int controllerVersion;

    public ControllerRecord(IBinder binder) {
        this(binder, null, null);
    }

    public ControllerRecord(N1.Q_2 remoteUser, ControllerKey callback) {
        this(null, remoteUser, callback);
    }

    private ControllerRecord(IBinder binder, N1.Q_2 remoteUser, ControllerKey callback) {
        this.binder = binder;
        this.a = remoteUser;
        this.controllerKey = callback;
    }
}
