// Stand-in for u_2: how often a tracked event happened (a = all time; b..h = last 1, 3, 7, 15, 30, 60 and 90 days; d() = as JSON).
package s3;

import org.json.JSONException;
import org.json.JSONObject;

public final class u_2 {
    public long a, b, c, d, e, f, g, h;

    public JSONObject d() throws JSONException {
        return new JSONObject().put("allTime", a).put("last1Day", b).put("last3Days", c).put("last7Days", d)
                .put("last15Days", e).put("last30Days", f).put("last60Days", g).put("last90Days", h);
    }
}
