// Stand-in for a_2: JSON helpers (y = a string value, or the fallback when it is missing or null).
package w3;

import org.json.JSONObject;

public final class a_2 {
    public static String y(JSONObject json, String key, String fallback) {
        if (json == null || !json.has(key) || json.isNull(key)) return fallback;
        return json.optString(key, fallback);
    }
}
