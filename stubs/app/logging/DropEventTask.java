/*
 * Sets next_request_ms for a transport context, updating the row whose id x5.h.g finds or else
 * inserting one with backend, priority and extras.
 */
package app.logging;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import storage.DbFunction;
import com.google.android.datatransport.runtime.util.PriorityMapping;

// Stand-in for datatransport's recordNextCallTime store function: sets when a transport context may be called next (its row made if missing).
public final class DropEventTask implements DbFunction {
    public final long time;
    public final q5.i event;

    public DropEventTask(long time, q5.i event) {
        this.time = time;
        this.event = event;
    }

    @Override
    public Object apply_2(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", time);
        Long id = x5.h.g(db, event);
        if (id != null) {
            db.update("transport_contexts", values, "_id = ?", new String[]{String.valueOf(id)});
            return null;
        }
        values.put("backend_name", event.a);
        values.put("priority", PriorityMapping.toInt(event.c));
        if (event.b != null) values.put("extras", Base64.encodeToString(event.b, 0));
        db.insert("transport_contexts", null, values);
        return null;
    }
}
