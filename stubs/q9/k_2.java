// Stand-in for k_2: two push-SDK classes under one name: an HTTP response (code, body) and an event allow-list
// (d = whether a type may be tracked: listed types only, or all but the listed ones).
package q9;

import java.util.Set;

public final class k_2 {
    public final int code;
    public final String body;
    public final Set<String> types;
    public final boolean allowListed;

    public k_2(int code, String body) {
        this.code = code;
        this.body = body;
        this.types = null;
        this.allowListed = false;
    }

    public k_2(Set<String> types, boolean allowListed) {
        this.code = 0;
        this.body = null;
        this.types = types;
        this.allowListed = allowListed;
    }

    public boolean d(String type) {
        return types.contains(type) == allowListed;
    }
}
