// Stand-in for U_2: an immutable list (s = a new builder, t = copy of a collection, j_3 = its iterator), handing on to Guava's ImmutableList.
package H6;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class U_2 extends AbstractList<Object> {
    final ImmutableList<Object> items;

    U_2(ImmutableList<Object> items) {
        this.items = items;
    }

    public static Q_2 s() {
        return new Q_2();
    }

    public static U_2 t(Collection<?> collection) {
        return new U_2(ImmutableList.copyOf(collection));
    }

    public Iterator<Object> j_3() {
        return items.iterator();
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
