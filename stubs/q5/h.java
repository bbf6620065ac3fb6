// Stand-in for h: a transport event (a = its name, metadata = what backends add).
package q5;

import java.util.Map;

public final class h {
    public final String a;
    public final Map<String, String> metadata;

    public h(String name, Map<String, String> metadata) {
        this.a = name;
        this.metadata = Map.copyOf(metadata);
    }
}
