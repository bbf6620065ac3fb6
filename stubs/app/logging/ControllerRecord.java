package app.logging;

import android.os.IBinder;

// Stand-in for media3's MediaSession.ControllerInfo: a connected controller, known by its binder.
public class ControllerRecord {
    public final IBinder binder;

    public ControllerRecord(IBinder binder) {
        this.binder = binder;
    }
}
