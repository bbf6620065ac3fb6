// Stand-in for Q_2: an immutable list builder (items = what was added, c = add one, g = build).
package H6;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class Q_2 {
    public final List<Object> items = new ArrayList<>();

    public Q_2 c(Object item) {
        items.add(item);
        return this;
    }

    public E0_2 g() {
        return new E0_2(ImmutableList.copyOf(items));
    }
}
