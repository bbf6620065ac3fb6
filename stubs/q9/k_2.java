// Stand-in for k_2: the push SDK's event allow-list (d = whether a type may be tracked: listed types only, or all but
// the listed ones).
package q9;

import java.util.Set;

public final class k_2 {
    public final Set<String> types;
    public final boolean allowListed;

    public k_2(Set<String> types, boolean allowListed) {
        this.types = types;
        this.allowListed = allowListed;
    }

    public boolean d(String type) {
        return types.contains(type) == allowListed;
    }
}
