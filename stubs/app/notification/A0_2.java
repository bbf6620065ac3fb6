// Stand-in for A0_2: the push SDK's stored settings (i = a stored string) and its tracked-event limits
// (b = internal "last" events, c = other "last" events, d = other collapsed events, e = uncollapsed events;
// f = how long uncollapsed events are kept, in ms; s = keep the newest so many of a sorted list).
package app.notification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class A0_2 {
    public static final Map<String, String> values = new ConcurrentHashMap<>();
    public static volatile int b = 100;
    public static volatile int c = 100;
    public static volatile int d = 100;
    public static volatile int e = 100;
    public static volatile long f = 90L * 86400000L;

    public static String i(String key) {
        return values.get(key);
    }

    public static List s(int max, List list) {
        return list.size() > max ? list.subList(list.size() - max, list.size()) : list;
    }
}
