package registry;

import android.os.IBinder;
import app.logging.ControllerRecord;
import java.util.ArrayList;
import java.util.HashMap;

// Stand-in for media3's ConnectedControllersManager: the connected controllers by binder, each with its commands.
public class SessionHolder {
    public final HashMap<IBinder, ControllerRecord> records = new HashMap<>();
    public final ArrayList<ControllerRecord> handled = new ArrayList<>();

    public ControllerRecord findRecord(IBinder binder) {
        return records.get(binder);
    }

    public void removeRecord(ControllerRecord record) {
        records.values().remove(record);
        connected.remove(record);
    }

    public void handleRecord(ControllerRecord record) {
        handled.add(record);
    }

    // As DispatchTask's connection uses it: the lock, the controller records whose command queues were flushed, and the
    // connected controllers with their commands.
    public final Object lock = new Object();
    public final ArrayList<app.logging.SessionCallback> flushed = new ArrayList<>();
    public final HashMap<ControllerRecord, app.logging.ControllerInfo> connected = new HashMap<>();

    public void flushCommandQueue(app.logging.SessionCallback record) {
        flushed.add(record);
    }

    public boolean isConnected(ControllerRecord record) {
        return connected.containsKey(record);
    }

    public void addController(IBinder binder, ControllerRecord record, app.logging.PlayerCommands commands, app.media.SessionExtras playerCommands) {
        records.put(binder, record);
        app.logging.ControllerInfo info = connected.computeIfAbsent(record, r -> new app.logging.ControllerInfo());
        info.commands = commands;
        info.playerCommands = playerCommands;
    }

    public app.logging.ControllerInfo getControllerInfo(ControllerRecord record) {
        return connected.get(record);
    }
}
