package components;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Firebase's LazySet: providers until first read, values after.
public class ProviderSet {
    public final Set<Object> providers = new HashSet<>();
    public Set<Object> values;
}
