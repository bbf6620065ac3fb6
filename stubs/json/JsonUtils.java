package json;

import org.json.JSONObject;

// Stand-in for the push SDK's JSON helper: getString gives a key's string, or null when it is missing or null.
public final class JsonUtils {
    public static String getString(String key, JSONObject json) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }
}
