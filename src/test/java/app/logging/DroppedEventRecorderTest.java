package app.logging;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import core.Context2;
import events.Event;
import metrics.DropReason;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.EventQueue;

@RunWith(RobolectricTestRunner.class)
public class DroppedEventRecorderTest {
    @Test
    public void recordsDroppedEventsPerSourceAndReason() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        new DroppedEventRecorder(5, "src", new DropReason(2)).apply(db);
        new DroppedEventRecorder(3, "src", new DropReason(2)).apply(db);
        new DroppedEventRecorder(1, "src", new DropReason(4)).apply(db);
        Cursor c = db.rawQuery("SELECT reason, events_dropped_count FROM log_event_dropped ORDER BY reason", null);
        c.moveToFirst();
        assertEquals(8, c.getLong(1));
        c.moveToNext();
        assertEquals(1, c.getLong(1));
        assertEquals(2, c.getCount());
        c.close();
    }

    @Test
    public void recordsNextCallTimeAsClockPlusWait() {
        Context2 uploader = new Context2();
        EventQueue store = new EventQueue();
        uploader.taskQueue = store;
        uploader.clock = (time.Clock) () -> 1000L;
        Event context = new Event();
        new DroppedEventRecorder(50, uploader, context).call();
        assertEquals(Long.valueOf(1050L), store.nextCallTimes.get(context));
    }
}
