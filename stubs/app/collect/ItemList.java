// Stand-in for Guava's immutable list of media items.
package app.collect;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemList extends ArrayList<Object> {
    public ItemList(Object... items) {
        super(Arrays.asList(items));
    }
}
