/*
 * Checks two uses of DroppedEventRecorder. Its apply_2 path adds drop counts into an in-memory
 * SQLite table, keyed by log source and reason. Its call path writes a transport context's next
 * request time, read from an injected clock, into the store.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import core.Context2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.android.datatransport.Priority;

@RunWith(RobolectricTestRunner.class)
public class DroppedEventRecorderTest {
    @Test
    public void recordsDroppedEventsPerSourceAndReason() {
        // Passing null to SQLiteDatabase.create opens a throwaway in-memory database, so each test
        // run starts with an empty table.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        // The first two calls share the source and the CACHE_FULL reason, so the second adds to
        // the first row instead of inserting a new one: 5 + 3 = 8.
        new DroppedEventRecorder(5, "src", t5.c_2.CACHE_FULL).apply_2(db);
        new DroppedEventRecorder(3, "src", t5.c_2.CACHE_FULL).apply_2(db);
        new DroppedEventRecorder(1, "src", t5.c_2.MAX_RETRIES_REACHED).apply_2(db);
        Cursor c = db.rawQuery("SELECT reason, events_dropped_count FROM log_event_dropped ORDER BY reason", null);
        c.moveToFirst();
        // Ordering by reason puts the CACHE_FULL row first here, with its accumulated count of 8.
        assertEquals(8, c.getLong(1));
        c.moveToNext();
        assertEquals(1, c.getLong(1));
        // Only two rows exist, so a repeated source and reason pair produces one row, not one row
        // per call.
        assertEquals(2, c.getCount());
        c.close();
    }

    @Test
    public void recordsNextCallTimeAsClockPlusWait() {
        Context2 uploader = new Context2();
        // The store's own clock returns 0, so the next request time can only come from the
        // uploader's clock.
        x5.h store = new x5.h(x5.a_2.f, () -> 0L, () -> "app");
        uploader.taskQueue = store;
        // The uploader's clock is fixed at 1000 ms, so the stored value is 1000 + 50.
        uploader.clock = (time.Clock) () -> 1000L;
        q5.i context = new q5.i("cct", null, Priority.DEFAULT);
        new DroppedEventRecorder(50, uploader, context).call();
        Cursor c = store.a().rawQuery("SELECT next_request_ms FROM transport_contexts", null);
        c.moveToFirst();
        // 1000 from the clock plus the 50 passed to the constructor gives 1050.
        assertEquals(1050L, c.getLong(0));
        c.close();
    }
}
