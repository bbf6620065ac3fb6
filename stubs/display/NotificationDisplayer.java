package display;

import android.app.Activity;
import android.content.Intent;
import app.notification.TelnoTec;
import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the push SDK's display of a potential notification: an intent carrying one (its JSON in the extra
// "notification") opens it through TelnoTec.notificationOpened; the extra is taken off first, so it opens once.
public final class NotificationDisplayer {
    public static final String EXTRA = "notification";

    public static void show(Activity activity, Intent intent) throws JSONException {
        String json = intent == null ? null : intent.getStringExtra(EXTRA);
        if (json == null) {
            return;
        }
        intent.removeExtra(EXTRA);
        TelnoTec.notificationOpened(new JSONObject(json));
    }
}
