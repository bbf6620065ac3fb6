package J3;

import java.util.Iterator;
import java.util.List;

// Stand-in for React Native's MapBuffer under a shrunk name: entries in buffer order, each an int key
// with a value read as double (b), string (c), int (d), nested buffer (e) or boolean (f).
public final class d_2 implements Iterable<d_2.Entry> {
    public static final class Entry {
        private final int key;
        private final Object value;

        public Entry(int key, Object value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() { return key; }
        public double b() { return ((Number) value).doubleValue(); }
        public String c() { return (String) value; }
        public int d() { return ((Number) value).intValue(); }
        public d_2 e() { return (d_2) value; }
        public boolean f() { return (Boolean) value; }
    }

    private final List<Entry> entries;

    public d_2(List<Entry> entries) {
        this.entries = entries;
    }

    public int getCount() {
        return entries.size();
    }

    @Override
    public Iterator<Entry> iterator() {
        return entries.iterator();
    }
}
