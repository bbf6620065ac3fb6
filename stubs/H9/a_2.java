package H9;

import java.util.AbstractList;

// Stand-in for Kotlin's EnumEntriesList: an enum's entries as a list over the array it is given.
public final class a_2 extends AbstractList<Enum<?>> {
    private final Enum<?>[] entries;

    public a_2(Enum<?>[] entries) {
        this.entries = entries;
    }

    @Override public Enum<?> get(int index) { return entries[index]; }
    @Override public int size() { return entries.length; }
}
