/*
 * Keeps the SDK's settings in an in-memory TreeMap mirrored to one SharedPreferences file, and
 * named JSON arrays mirrored as strings in a second file. open loads both files and skips any
 * collection whose string does not parse. put narrows a value to a Boolean, Long or String,
 * updates memory first, and writes to disk only once open has run. The clear and append methods
 * write to disk with no such check, so open must run before them.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the push SDK's configuration store: its preferences and its collections (the events history),
// kept in SharedPreferences once open(context) has run, and for the process until then.
public final class Preferences {
    public static final TreeMap<String, Object> preferences = new TreeMap<>();
    public static final TreeMap<String, JSONArray> collections = new TreeMap<>();
    private static SharedPreferences prefs;
    private static SharedPreferences stored;

    /** Loads the store of this application (again when the application changes). */
    public static synchronized void open(Context context) {
        prefs = context.getSharedPreferences("telnotec", Context.MODE_PRIVATE);
        stored = context.getSharedPreferences("telnotec.collections", Context.MODE_PRIVATE);
        preferences.clear();
        preferences.putAll(prefs.getAll());
        collections.clear();
        for (Map.Entry<String, ?> e : stored.getAll().entrySet()) {
            try {
                collections.put(e.getKey(), new JSONArray((String) e.getValue()));
            } catch (JSONException ex) {
                TelnoTec.logDebug("Preferences: dropping unreadable collection " + e.getKey());
            }
        }
    }

    public static synchronized Object get(String key) {
        return preferences.get(key);
    }

    public static String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public static long getLong(String key, long defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : ((Number) value).longValue();
    }

    public static boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    /** Strings, booleans and whole numbers are kept; null removes the key. */
    public static synchronized void put(String key, Object value) {
        Object kept = value == null || value instanceof Boolean ? value
            : value instanceof Number ? (Object) ((Number) value).longValue() : value.toString();
        if (kept == null) {
            preferences.remove(key);
        } else {
            preferences.put(key, kept);
        }
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (kept == null) {
            editor.remove(key);
        } else if (kept instanceof Boolean) {
            editor.putBoolean(key, (Boolean) kept);
        } else if (kept instanceof Long) {
            editor.putLong(key, (Long) kept);
        } else {
            editor.putString(key, (String) kept);
        }
        editor.apply();
    }

    public static synchronized void clearPreferences() {
        preferences.clear();
        prefs.edit().clear().apply();
    }

    public static synchronized void append(String collection, JSONObject entry) {
        JSONArray entries = collections.computeIfAbsent(collection, k -> new JSONArray());
        entries.put(entry);
        stored.edit().putString(collection, entries.toString()).apply();
    }

    public static synchronized void clearCollection(String collection) {
        collections.remove(collection);
        stored.edit().remove(collection).apply();
    }

    public static synchronized void clearCollections() {
        collections.clear();
        stored.edit().clear().apply();
    }

    public static JSONObject sharedPreferencesJson() {
        return new JSONObject(preferences);
    }

    public static ArrayList collectionNames() {
        return new ArrayList<>(collections.keySet());
    }
}
