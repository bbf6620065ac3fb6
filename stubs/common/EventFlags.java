// Stand-in for media3's FlagSet: the set of event ids of one batch.
package common;

import android.util.SparseBooleanArray;

public final class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public EventFlags(int... events) {
        for (int event : events) {
            flags.append(event, true);
        }
    }

    public int eventAt(int index) {
        return flags.keyAt(index);
    }
}
