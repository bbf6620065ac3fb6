// Stand-in for RemoteConfig: the push SDK's remote configuration, read from JSON.
package app.remote;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    public final JSONObject values;

    private RemoteConfig(JSONObject values) {
        this.values = values;
    }

    public static RemoteConfig parse(String json) {
        try {
            return new RemoteConfig(new JSONObject(json));
        } catch (JSONException e) {
            Log.w("TelnoTec", "Could not read remote config", e);
            return new RemoteConfig(new JSONObject());
        }
    }
}
