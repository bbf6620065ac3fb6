// Stand-in for f0_2: a push-SDK request's parameters (f = put one).
package app.notification;

import java.util.LinkedHashMap;
import java.util.Map;

public final class f0_2 {
    public final Map<String, String> values = new LinkedHashMap<>();

    public f0_2(a3.B_2 unused) {
    }

    public void f(String key, String value) {
        values.put(key, value);
    }
}
