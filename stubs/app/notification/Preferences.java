package app.notification;

import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the push SDK's preferences (also A0_2): values by key, kept for the process.
public final class Preferences {
    private static final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (Long) value;
    }

    public static void put(String key, long value) {
        values.put(key, value);
    }
}
