// Stand-in for the push SDK's in-app metrics logger: message ids shown but not yet clicked, its event tracker, its
// click listeners; buildEvent = the event data of a message with extra values.
package inapp;

import java.util.HashMap;
import java.util.HashSet;
import org.json.JSONException;
import org.json.JSONObject;

public final class InAppHandler {
    public final HashSet pendingIds = new HashSet();
    public final Object tracker;
    public final Object activityState;

    public InAppHandler(Object tracker, Object activityState) {
        this.tracker = tracker;
        this.activityState = activityState;
    }

    public static JSONObject buildEvent(messages.Action action, HashMap values) {
        JSONObject object = new JSONObject();
        try {
            object.put("messageId", action.id);
            for (Object key : values.keySet()) {
                object.put((String) key, values.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }
}
