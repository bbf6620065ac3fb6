// Stand-in for h: a transport event (a = transport name, b = code, c = payload, d = timestamp ms, e = uptime ms, f = metadata).
package q5;

import java.util.Map;

public final class h {
    public final String a;
    public final Integer b;
    public final l_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;

    public h(String name, Integer code, l_2 payload, long timestampMs, long uptimeMs, Map<String, String> metadata) {
        this.a = name;
        this.b = code;
        this.c = payload;
        this.d = timestampMs;
        this.e = uptimeMs;
        this.f = Map.copyOf(metadata);
    }
}
