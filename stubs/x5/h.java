// Stand-in for h: the transport event store on SQLite (a = its database; j = run a store function in a
// transaction; w = count dropped events; g = a transport context's row id; D = the default encoding; B = its
// limits; z = its clock; C = the package name; z(section) = run a critical section under its lock).
package x5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.function.Supplier;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class h implements y5.c_2, storage.TaskQueue {
    public static final Encoding D = Encoding.of("proto");
    public final a_2 B;
    public final Clock z;
    public final Supplier<String> C;
    private final SQLiteDatabase db;

    public h(a_2 config, Clock clock, Supplier<String> packageName) {
        this.B = config;
        this.z = clock;
        this.C = packageName;
        // The library's store keeps its database in a file, but this stub's database lives in
        // memory, so stored events go with the object.
        this.db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.g()});
    }

    public SQLiteDatabase a() {
        return db;
    }

    public Object j(storage.DbFunction function) {
        db.beginTransaction();
        try {
            Object result = function.apply_2(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void w(long count, t5.c_2 reason, String logSource) {
        j(new app.logging.DroppedEventRecorder(count, logSource, reason));
    }

    public static Long g(SQLiteDatabase database, q5.i context) {
        String where = "backend_name = ? AND priority = ? AND extras " + (context.b == null ? "IS NULL" : "= ?");
        String[] args = context.b == null
                ? new String[]{context.a, String.valueOf(PriorityMapping.toInt(context.c))}
                : new String[]{context.a, String.valueOf(PriorityMapping.toInt(context.c)), Base64.encodeToString(context.b, 0)};
        try (Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, where, args, null, null, null)) {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        }
    }

    /**
     * The library runs the section inside a database transaction, but this stub only holds the
     * object's lock.
     */
    public synchronized Object z(SynchronizationGuard.CriticalSection<?> section) {
        return section.execute();
    }

    /** The store's wall clock. */
    public interface Clock {
        long g();
    }
}
