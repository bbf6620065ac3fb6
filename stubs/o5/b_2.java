// Stand-in for b_2: a transport backend that decorates events with its own metadata (a = decorate).
package o5;

import java.util.HashMap;
import java.util.Map;

public final class b_2 implements r5.g_2 {
    private final Map<String, String> metadata;

    public b_2(Map<String, String> metadata) {
        this.metadata = Map.copyOf(metadata);
    }

    public q5.h a(q5.h event) {
        Map<String, String> merged = new HashMap<>(event.f);
        merged.putAll(metadata);
        return new q5.h(event.a, event.b, event.c, event.d, event.e, merged);
    }
}
