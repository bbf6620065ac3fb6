package app.notification;

import java.util.ArrayList;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;

// Stand-in for the push SDK's configuration store: its preferences and its per-user collections.
public final class LocalStore {
    public static final TreeMap<String, Object> preferences = new TreeMap<>();
    public static final TreeMap<String, JSONArray> collections = new TreeMap<>();

    public static JSONObject sharedPreferencesJson() {
        return new JSONObject(preferences);
    }

    public static ArrayList collectionNames() {
        return new ArrayList<>(collections.keySet());
    }
}
