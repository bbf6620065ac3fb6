/*
 * Implements three unrelated entry points that share the same three fields, each casting source
 * and config to a different type. The call method schedules a drop-event task on the context's
 * queue. The apply_2 method runs against a SQLite database and keeps one running total per log
 * source and reason in log_event_dropped. The dispatch method forwards a media item bundle and the
 * count to a remote callback.
 */
package app.logging;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import androidx.media3.common.MediaItem;
import storage.DbFunction;
import storage.TaskQueue;
import sync.Listener;
import time.Clock;
import core.Context2;

public final class DroppedEventRecorder implements Callback2, Listener, DbFunction {
    public final Object source;
    public final Object config;
    public final long droppedCount;

    public DroppedEventRecorder(long count, Object source, Object config) {
        this.source = source;
        this.config = config;
        this.droppedCount = count;
    }

    @Override
    public Object call() {
        // Here source is read as the context and config as the event, so the constructor arguments
        // must match this use.
        Context2 context2 = (Context2) this.source;
        q5.i event = (q5.i) this.config;
        TaskQueue taskQueue = (TaskQueue) context2.taskQueue;
        // The count acts as a delay added to the current clock time, so a clock at 1000 and a
        // count of 500 schedule the task at 1500.
        long time = ((Clock) context2.clock).getTime() + this.droppedCount;
        x5.h eventQueue = (x5.h) taskQueue;
        eventQueue.getClass();
        eventQueue.j(new DropEventTask(time, event));
        return null;
    }

    @Override
    public Object apply_2(Object obj) {
        String logSource = (String) this.source;
        t5.c_2 dropReason = (t5.c_2) this.config;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        int reason = dropReason.code;
        String[] args = {logSource, Integer.toString(reason)};
        // Only checks whether a row exists; the stored count is never read here.
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            boolean exists = cursor.getCount() > 0;
            // Closed before any write so the cursor is not left open while the table changes.
            cursor.close();
            long count = this.droppedCount;
            // No row yet for this source and reason: insert one, otherwise add to the stored count
            if (!exists) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("log_source", logSource);
                contentValues.put("reason", Integer.valueOf(reason));
                contentValues.put("events_dropped_count", Long.valueOf(count));
                database.insert("log_event_dropped", null, contentValues);
                return null;
            }
            // The count is joined into the SQL as a long, while source and reason are bound as
            // parameters.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason)});
            return null;
        } catch (Throwable t) {
            // Closes the cursor on any failure during the check or write, then rethrows the
            // original error.
            cursor.close();
            throw t;
        }
    }

    @Override
    public void dispatch(RemoteCallback remoteCallback, int seq) throws RemoteException {
        ServiceCallback dropEvent = (ServiceCallback) this.source;
        MediaItem drop = (MediaItem) this.config;
        // The request sequence number is passed through unchanged, with the count sent alongside
        // the full media item bundle.
        remoteCallback.invoke(dropEvent.controllerStub, seq, drop.toBundleIncludeLocalConfiguration(), this.droppedCount);
    }
}
