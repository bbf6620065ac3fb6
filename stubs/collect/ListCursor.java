// Stand-in for Guava's unmodifiable list iterator.
package collect;

import java.util.ListIterator;

/**
 * Walks forward only; Guava's UnmodifiableListIterator also walks backward and throws on add, set
 * and remove.
 */
public final class ListCursor {
    private final ListIterator<?> iterator;

    public ListCursor(ListIterator<?> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() { return iterator.hasNext(); }
    public Object next() { return iterator.next(); }
}
