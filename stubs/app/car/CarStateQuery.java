// Stand-in for CarStateQuery: the car-connection state query (its query handler reads the CarConnectionState column).
package app.car;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class CarStateQuery {
    public static final Uri contentUri = Uri.parse("content://androidx.car.app.connection");
    public final AsyncQueryHandler queryHandler;
    public volatile int connectionType = -1;

    public CarStateQuery(ContentResolver resolver) {
        this.queryHandler = new AsyncQueryHandler(resolver) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                // A null cursor keeps the old type here, while androidx.car.app's connection query
                // reports not connected (0) instead.
                if (cursor == null) return;
                try {
                    int column = cursor.getColumnIndex("CarConnectionState");
                    connectionType = column >= 0 && cursor.moveToNext() ? cursor.getInt(column) : 0;
                } finally {
                    cursor.close();
                }
            }
        };
    }
}
