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
}
