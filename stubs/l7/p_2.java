// Stand-in for p_2: a stored messaging token (a = the token; a(...) = one encoded for the store, or null when it cannot be).
package l7;

import org.json.JSONException;
import org.json.JSONObject;

public final class p_2 {
    public final String a;

    public p_2(String token) {
        this.a = token;
    }

    public static String a(String token, String appVersion, long timestamp) {
        try {
            return new JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
