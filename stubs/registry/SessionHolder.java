package registry;

import android.os.IBinder;
import app.logging.ControllerRecord;
import java.util.ArrayList;
import java.util.HashMap;

// Stand-in for media3's ConnectedControllersManager: the connected controllers by binder.
public class SessionHolder {
    public final HashMap<IBinder, ControllerRecord> records = new HashMap<>();
    public final ArrayList<ControllerRecord> handled = new ArrayList<>();

    public ControllerRecord findRecord(IBinder binder) {
        return records.get(binder);
    }

    public void removeRecord(ControllerRecord record) {
        records.remove(record.binder);
    }

    public void handleRecord(ControllerRecord record) {
        handled.add(record);
    }

    // As DispatchTask's connection uses it: the lock, queued callbacks, and the connected controllers with their commands.
    public final Object lock = new Object();
    public final ArrayList<app.logging.SessionCallback> callbacks = new ArrayList<>();
    public final HashMap<ControllerRecord, app.logging.ControllerInfo> connected = new HashMap<>();

    public void addCallback(app.logging.SessionCallback callback) {
        callbacks.add(callback);
    }

    public boolean isConnected(ControllerRecord record) {
        return connected.containsKey(record);
    }

    public void addController(IBinder binder, ControllerRecord record, app.logging.PlayerCommands commands, app.media.SessionExtras playerCommands) {
        if (!connected.containsKey(record)) {
            connected.put(record, new app.logging.ControllerInfo());
        }
    }

    public app.logging.ControllerInfo getControllerInfo(ControllerRecord record) {
        return connected.get(record);
    }
}
