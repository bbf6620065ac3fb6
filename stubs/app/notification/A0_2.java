// Stand-in for A0_2: the push SDK's tracked-event limits (its stored settings are Preferences)
// (b = internal "last" events, c = other "last" events, d = other collapsed events, e = uncollapsed events;
// f = how long uncollapsed events are kept, in ms; s = keep the newest so many of a sorted list).
package app.notification;

import java.util.List;

public final class A0_2 {
    public static volatile int b = 100;
    public static volatile int c = 100;
    public static volatile int d = 100;
    public static volatile int e = 100;
    public static volatile long f = 90L * 86400000L;

    public static List s(int max, List list) {
        return list.size() > max ? list.subList(list.size() - max, list.size()) : list;
    }
}
