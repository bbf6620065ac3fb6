/*
 * Holds the SDK's static state for one application context. attach resets that state, loads
 * Preferences and recomputes consent; when consent is allowed, updateConsent runs and empties
 * pendingRunnables and calls w0_2.h.wake(). Most setters write a Preferences key and then call
 * sendInstallation, which sends a PUT /installation with that one field. send wraps a body with
 * the method, path and clientId, and hands the append to outbox to TaskRunnable 12. initialize
 * sends the full installation and then replays queuedEvents. trackEvent also appends each event to
 * the "events" collection. Channel and group calls go straight to NotificationManager.
 * notificationOpened posts an event, keeps the first target URL as the initial URL, and opens
 * whatever URL the delegate resolves, if it is not null. The country, currency, locale and time
 * zone getters fall back to the device defaults when nothing is set.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import app.logging.SwitchTask;
import app.tasks.TaskRunnable;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import events.EventBus;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import tasks.TaskSource;

// Stand-in for the TelnoTec push SDK's client on the device: initialization, consent, ids, tags, properties, events,
// subscription, channels, locale, geolocation and the user's data, kept in Preferences; what it would send to the push
// service waits for consent and is kept in outbox. In-app clicks (MultiCallback) track internal events, or queue them until
// initialization.
public class TelnoTec {
    public static final EventBus eventBus = new EventBus();
    public static final TreeMap<String, Runnable> pendingRunnables = new TreeMap<>();
    /** Whether the SDK may work for the user: consent is given, or not required. */
    public static boolean userConsent = true;
    /** The requests the push service would receive, in order. */
    public static final List<JSONObject> outbox = new CopyOnWriteArrayList<>();
    /** The URLs opened for notifications, after the delegate resolved them. */
    public static final List<String> openedUrls = new CopyOnWriteArrayList<>();
    /** Internal events (in-app clicks) counted before the SDK is initialized: name and data, tracked on initialization. */
    public static final List<Object[]> queuedEvents = new CopyOnWriteArrayList<>();
    public static final String DEFAULT_CHANNEL_ID = "default";
    static final String EVENTS = "events";

    private static Context context;
    private static boolean initialized;
    private static boolean logging;
    private static String clientId;
    private static String clientSecret;
    private static String initialUrl;
    private static Delegate delegate;

    /** What the app hears from the SDK: notifications received and opened, and deep links to resolve. */
    public interface Delegate {
        void onNotificationReceived(JSONObject notification);

        void onNotificationOpened(JSONObject notification);

        void urlForDeeplink(String url, CompletableFuture<String> resolved);
    }

    /** Binds the SDK to the application; another application starts from that application's store. */
    public static synchronized void attach(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app == context) {
            return;
        }
        context = app;
        initialized = false;
        clientId = null;
        clientSecret = null;
        initialUrl = null;
        delegate = null;
        outbox.clear();
        openedUrls.clear();
        queuedEvents.clear();
        synchronized (pendingRunnables) {
            pendingRunnables.clear();
        }
        Preferences.open(app);
        updateConsent();
    }

    public static Context getContext() {
        return context;
    }

    public static void setDelegate(Delegate d) {
        delegate = d;
    }

    // --- initialization and logging

    public static void initialize(String id, String secret, boolean remember) {
        if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
            throw new IllegalArgumentException("clientId and clientSecret are required");
        }
        clientId = id;
        clientSecret = secret;
        if (remember) {
            Preferences.put("__client_id", id);
            Preferences.put("__client_secret", secret);
        }
        initialized = true;
        logDebug("initialized for client " + id);
        send("PUT", "/installation", installation());
        for (Object[] event : queuedEvents) {
            queuedEvents.remove(event);
            trackEvent((String) event[0], (JSONObject) event[1], null, null);
        }
    }

    /** On an activity's resume: an SDK not yet initialized starts with the client remembered, if there is one. */
    public static void ensureSdkReady() {
        String id = getRememberedClientId();
        if (!initialized && id != null) {
            initialize(id, Preferences.getString("__client_secret"), false);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getRememberedClientId() {
        return Preferences.getString("__client_id");
    }

    public static void setLogging(boolean enable) {
        logging = enable;
    }

    public static void logDebug(String message) {
        if (logging) {
            Log.d("TelnoTec", message);
        }
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("TelnoTec", message, throwable);
    }

    /** Runs the work off the main thread after the delay (the map fetch reads the network there). */
    public static void runDelayed(Runnable runnable, long delayMs) {
        CompletableFuture.delayedExecutor(delayMs, TimeUnit.MILLISECONDS).execute(runnable);
    }

    // --- consent

    public static void setRequiresUserConsent(boolean requires) {
        Preferences.put("__requires_consent", requires);
        updateConsent();
    }

    public static void setUserConsent(boolean consent) {
        Preferences.put("__consent", consent);
        updateConsent();
    }

    public static boolean getUserConsent() {
        return Preferences.getBoolean("__consent");
    }

    public static boolean isReady() {
        return userConsent;
    }

    public static boolean hasUserConsent() {
        return userConsent;
    }

    private static void updateConsent() {
        userConsent = !Preferences.getBoolean("__requires_consent") || Preferences.getBoolean("__consent");
        if (userConsent) {
            flushPending();
            w0_2.h.wake();
        }
    }

    /** Runs what waited for consent, once it is given (TaskRunnable 12 keeps it under random keys, so in no set order). */
    public static void flushPending() {
        if (!hasUserConsent()) {
            return;
        }
        List<Runnable> waiting;
        synchronized (pendingRunnables) {
            waiting = new ArrayList<>(pendingRunnables.values());
            pendingRunnables.clear();
        }
        for (Runnable r : waiting) {
            r.run();
        }
    }

    /** Hands a request to the push service once consent allows (TaskRunnable 12 keeps it until then). */
    static void send(String method, String path, JSONObject body) {
        JSONObject request = new JSONObject();
        try {
            request.put("method", method).put("path", path).put("clientId", clientId).put("body", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new TaskRunnable(12, (Runnable) () -> {
            outbox.add(request);
            logDebug("sent " + method + " " + path);
        }).run();
    }

    private static void sendInstallation(String field, Object value) {
        JSONObject body = new JSONObject();
        try {
            body.put("installationId", getInstallationId()).put(field, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        send("PUT", "/installation", body);
    }

    private static JSONObject installation() {
        JSONObject body = new JSONObject();
        try {
            body.put("installationId", getInstallationId()).put("deviceId", getDeviceId())
                .put("userId", getUserId()).put("tags", new JSONArray(getTags())).put("custom", properties())
                .put("country", getCountry()).put("currency", getCurrency()).put("locale", getLocale())
                .put("timeZone", getTimeZone());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    // --- ids

    public static String getUserId() {
        return Preferences.getString("__user_id");
    }

    public static void setUserId(String userId) {
        Preferences.put("__user_id", userId);
        sendInstallation("userId", userId);
    }

    public static synchronized String getInstallationId() {
        String id = Preferences.getString("__installation_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            Preferences.put("__installation_id", id);
        }
        return id;
    }

    /** The device's id outlives the SDK's data: it is kept apart from the store. */
    public static synchronized String getDeviceId() {
        android.content.SharedPreferences device = context.getSharedPreferences("telnotec.device", Context.MODE_PRIVATE);
        String id = device.getString("__device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            device.edit().putString("__device_id", id).apply();
        }
        return id;
    }

    /** The token the push service hands out; none is kept until it does. */
    public static String getAccessToken() {
        return Preferences.getString("__access_token");
    }

    // --- tags

    public static LinkedHashSet<String> getTags() {
        LinkedHashSet<String> tags = new LinkedHashSet<>();
        JSONArray stored = array(Preferences.getString("__tags"));
        for (int i = 0; i < stored.length(); i++) {
            tags.add(stored.optString(i));
        }
        return tags;
    }

    public static boolean hasTag(String tag) {
        return getTags().contains(tag);
    }

    public static void addTags(List<String> tags) {
        LinkedHashSet<String> all = getTags();
        all.addAll(tags);
        saveTags(all);
    }

    public static void removeTags(List<String> tags) {
        LinkedHashSet<String> all = getTags();
        all.removeAll(tags);
        saveTags(all);
    }

    public static void removeAllTags() {
        saveTags(new LinkedHashSet<>());
    }

    private static void saveTags(LinkedHashSet<String> tags) {
        JSONArray array = new JSONArray(tags);
        Preferences.put("__tags", array.toString());
        sendInstallation("tags", array);
    }

    // --- installation custom properties: each field holds a list of values

    public static JSONObject properties() {
        String stored = Preferences.getString("__properties");
        try {
            return stored == null ? new JSONObject() : new JSONObject(stored);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setProperty(String field, JSONArray values) throws JSONException {
        JSONObject all = properties();
        all.put(field, values);
        saveProperties(all);
    }

    public static void addProperty(String field, JSONArray values) throws JSONException {
        JSONArray current = getPropertyValues(field);
        for (int i = 0; i < values.length(); i++) {
            if (indexOf(current, values.get(i)) < 0) {
                current.put(values.get(i));
            }
        }
        setProperty(field, current);
    }

    public static void removeProperty(String field, JSONArray values) throws JSONException {
        JSONArray current = getPropertyValues(field);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < current.length(); i++) {
            if (indexOf(values, current.get(i)) < 0) {
                kept.put(current.get(i));
            }
        }
        setProperty(field, kept);
    }

    public static void unsetProperty(String field) {
        JSONObject all = properties();
        all.remove(field);
        saveProperties(all);
    }

    public static Object getPropertyValue(String field) {
        JSONArray values = getPropertyValues(field);
        return values.length() == 0 ? null : values.opt(0);
    }

    public static JSONArray getPropertyValues(String field) {
        JSONArray values = properties().optJSONArray(field);
        return values == null ? new JSONArray() : values;
    }

    /** Puts several fields at once: a list sets the field's values, one value sets a list of it, null unsets it. */
    public static void putProperties(JSONObject fields) throws JSONException {
        JSONObject all = properties();
        for (java.util.Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String field = it.next();
            Object value = fields.get(field);
            if (value == JSONObject.NULL) {
                all.remove(field);
            } else {
                all.put(field, value instanceof JSONArray ? value : new JSONArray().put(value));
            }
        }
        saveProperties(all);
    }

    private static void saveProperties(JSONObject all) {
        Preferences.put("__properties", all.toString());
        sendInstallation("custom", all);
    }

    private static int indexOf(JSONArray array, Object value) {
        for (int i = 0; i < array.length(); i++) {
            Object v = array.opt(i);
            if (v.equals(value) || v instanceof Number && value instanceof Number
                && ((Number) v).doubleValue() == ((Number) value).doubleValue()) {
                return i;
            }
        }
        return -1;
    }

    // --- events

    /** Tracks an event once consent allows: it joins the events history and goes to the push service. */
    public static void trackEvent(String type, JSONObject custom) throws JSONException {
        JSONObject event = new JSONObject().put("type", type).put("custom", custom == null ? new JSONObject() : custom)
            .put("date", System.currentTimeMillis()).put("installationId", getInstallationId());
        String userId = getUserId();
        if (userId != null) {
            event.put("userId", userId);
        }
        new TaskRunnable(12, (Runnable) () -> Preferences.append(EVENTS, event)).run();
        send("POST", "/events", event);
    }

    /** An internal event (an in-app click), tracked like any other. */
    public static void trackEvent(String type, JSONObject custom, Object unused, Object unused2) {
        try {
            trackEvent(type, custom);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An internal event counted while the SDK is not initialized: kept until it is. */
    public static void queueEvent(String type, JSONObject custom) {
        queuedEvents.add(new Object[] {type, custom});
    }

    public static JSONArray getEventsHistory() {
        JSONArray events = Preferences.collections.get(EVENTS);
        return events == null ? new JSONArray() : events;
    }

    public static void clearEventsHistory() {
        Preferences.clearCollection(EVENTS);
    }

    // --- subscription

    /** Subscribes with the token the messaging service gives; without consent it refuses. */
    public static String subscribeToNotifications(boolean backgroundable) throws Exception {
        if (!hasUserConsent()) {
            throw new IllegalStateException("Missing user consent");
        }
        TaskSource source = new TaskSource();
        new SwitchTask(FirebaseMessaging.getInstance(), source, 27).run();
        Task<Object> task = source.task.source.getTask();
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        String token = (String) task.getResult();
        Preferences.put("__push_token", token);
        Preferences.put("__subscribed", true);
        Preferences.put("__backgroundable", backgroundable);
        JSONObject body = new JSONObject().put("installationId", getInstallationId()).put("pushToken", token)
            .put("subscribed", true).put("backgroundable", backgroundable);
        send("PUT", "/installation", body);
        return token;
    }

    public static void unsubscribeFromNotifications() {
        Preferences.put("__subscribed", false);
        sendInstallation("subscribed", false);
    }

    public static boolean isSubscribedToNotifications() {
        return Preferences.getBoolean("__subscribed");
    }

    public static String getPushToken() {
        return Preferences.getString("__push_token");
    }

    // --- notification channels and groups, through Android's NotificationManager

    private static NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates or updates a channel from {id, name, description, importance, groupId}. */
    public static void putChannel(JSONObject definition) throws JSONException {
        String id = definition.getString("id");
        NotificationChannel channel = new NotificationChannel(id, definition.optString("name", id),
            definition.optInt("importance", NotificationManager.IMPORTANCE_DEFAULT));
        channel.setDescription(definition.optString("description", null));
        if (definition.has("groupId")) {
            channel.setGroup(definition.getString("groupId"));
        }
        notifications().createNotificationChannel(channel);
    }

    public static JSONObject getChannel(String id) throws JSONException {
        NotificationChannel channel = notifications().getNotificationChannel(id);
        if (channel == null) {
            return null;
        }
        return new JSONObject().put("id", channel.getId()).put("name", String.valueOf(channel.getName()))
            .put("description", channel.getDescription()).put("importance", channel.getImportance())
            .put("groupId", channel.getGroup());
    }

    public static void removeChannel(String id) {
        notifications().deleteNotificationChannel(id);
    }

    /** Makes the channels exactly these: each is put, and the others are removed. */
    public static void setChannels(List<JSONObject> definitions) throws JSONException {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (JSONObject definition : definitions) {
            putChannel(definition);
            ids.add(definition.getString("id"));
        }
        for (NotificationChannel channel : notifications().getNotificationChannels()) {
            if (!ids.contains(channel.getId())) {
                removeChannel(channel.getId());
            }
        }
    }

    /** Creates or updates a channel group from {id, name, description}. */
    public static void putChannelGroup(JSONObject definition) throws JSONException {
        String id = definition.getString("id");
        NotificationChannelGroup group = new NotificationChannelGroup(id, definition.optString("name", id));
        group.setDescription(definition.optString("description", null));
        notifications().createNotificationChannelGroup(group);
    }

    public static JSONObject getChannelGroup(String id) throws JSONException {
        for (NotificationChannelGroup group : notifications().getNotificationChannelGroups()) {
            if (group.getId().equals(id)) {
                JSONArray channels = new JSONArray();
                for (NotificationChannel channel : notifications().getNotificationChannels()) {
                    if (id.equals(channel.getGroup())) {
                        channels.put(channel.getId());
                    }
                }
                return new JSONObject().put("id", id).put("name", String.valueOf(group.getName()))
                    .put("description", group.getDescription()).put("channels", channels);
            }
        }
        return null;
    }

    public static void removeChannelGroup(String id) {
        notifications().deleteNotificationChannelGroup(id);
    }

    public static void setChannelGroups(List<JSONObject> definitions) throws JSONException {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (JSONObject definition : definitions) {
            putChannelGroup(definition);
            ids.add(definition.getString("id"));
        }
        for (NotificationChannelGroup group : notifications().getNotificationChannelGroups()) {
            if (!ids.contains(group.getId())) {
                removeChannelGroup(group.getId());
            }
        }
    }

    public static String getDefaultChannelId() {
        String id = Preferences.getString("__default_channel");
        return id == null ? DEFAULT_CHANNEL_ID : id;
    }

    public static void setDefaultChannelId(String id) {
        Preferences.put("__default_channel", id);
    }

    // --- country, currency, locale, time zone: the device's own until set

    public static String getCountry() {
        String v = Preferences.getString("__country");
        return v != null ? v : Locale.getDefault().getCountry();
    }

    public static void setCountry(String country) {
        Preferences.put("__country", country);
        sendInstallation("country", country);
    }

    public static String getCurrency() {
        String v = Preferences.getString("__currency");
        if (v != null) {
            return v;
        }
        try {
            return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setCurrency(String currency) {
        Preferences.put("__currency", currency);
        sendInstallation("currency", currency);
    }

    public static String getLocale() {
        String v = Preferences.getString("__locale");
        return v != null ? v : Locale.getDefault().toString();
    }

    public static void setLocale(String locale) {
        Preferences.put("__locale", locale);
        sendInstallation("locale", locale);
    }

    public static String getTimeZone() {
        String v = Preferences.getString("__time_zone");
        return v != null ? v : TimeZone.getDefault().getID();
    }

    public static void setTimeZone(String timeZone) {
        Preferences.put("__time_zone", timeZone);
        sendInstallation("timeZone", timeZone);
    }

    // --- geolocation: a location set goes out only while geolocation is on

    public static void enableGeolocation() {
        Preferences.put("__geolocation", true);
    }

    public static void disableGeolocation() {
        Preferences.put("__geolocation", false);
        Preferences.put("__location", null);
        sendInstallation("location", null);
    }

    public static void setGeolocation(double latitude, double longitude) throws JSONException {
        JSONObject location = new JSONObject().put("lat", latitude).put("lon", longitude);
        Preferences.put("__location", location.toString());
        if (Preferences.getBoolean("__geolocation")) {
            sendInstallation("location", location);
        }
    }

    // --- the user's data

    /** Asks the push service to forget this installation, then wipes everything kept here. */
    public static void clearAllData() {
        send("DELETE", "/installation", new JSONObject(java.util.Collections.singletonMap("installationId", getInstallationId())));
        Preferences.clearPreferences();
        Preferences.clearCollections();
        updateConsent();
    }

    public static void clearPreferences() {
        Preferences.clearPreferences();
        updateConsent();
    }

    /** Exports the preferences and every collection as JSON lines (TaskRunnable 8), handed to the receiver. */
    public static void downloadAllData(Consumer<String> receiver) {
        new TaskRunnable(8, receiver).run();
    }

    // --- notifications and deep links

    public static String getInitialUrl() {
        return initialUrl;
    }

    public static void notificationReceived(JSONObject notification) {
        if (delegate != null) {
            delegate.onNotificationReceived(notification);
        }
    }

    /**
     * A notification was opened: the delegate hears of it; a target URL becomes the initial URL when it is the
     * first, and opens once the delegate has resolved it (a delegate that answers null keeps it from opening).
     */
    public static void notificationOpened(JSONObject notification) throws JSONException {
        send("POST", "/events", new JSONObject().put("type", "@NOTIFICATION_OPENED")
            .put("custom", new JSONObject().put("notificationId", notification.optString("id")))
            .put("installationId", getInstallationId()));
        String url = notification.optString("targetUrl", null);
        if (url != null && initialUrl == null) {
            initialUrl = url;
        }
        if (delegate == null) {
            return;
        }
        delegate.onNotificationOpened(notification);
        if (url != null) {
            CompletableFuture<String> resolved = new CompletableFuture<>();
            resolved.thenAccept(TelnoTec::open);
            delegate.urlForDeeplink(url, resolved);
        }
    }

    private static void open(String url) {
        if (url == null) {
            return;
        }
        openedUrls.add(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static JSONArray array(String json) {
        try {
            return json == null ? new JSONArray() : new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
