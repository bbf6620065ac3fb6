/*
 * Connects JavaScript calls to the SDK's static client, and the client's callbacks back to
 * JavaScript. Getters go through call(), which resolves the promise with the returned value.
 * Setters go through done(), which resolves with null. Both reject with the module's error code
 * when the SDK throws. SDK events are queued in heldEvents until flushDelegateEvents sets
 * delegateReady; after that, deliver() emits each event at once. A deep-link lookup parks its
 * future under a random callback id until urlForDeeplinkCallback completes it.
 */
package com.telnotec.sdk.reactnative;

import app.notification.TelnoTec;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the TelnoTec React Native plugin's module (RNTelnoTec): each spec method calls the SDK client and
// answers its promise with what the SDK gives, or rejects with the SDK's error; SDK events go out through the spec's
// emitters, held until JavaScript flushes the delegate events.
@ReactModule(name = NativeTelnoTecSpec.NAME)
public class TelnoTecModule extends NativeTelnoTecSpec implements TelnoTec.Delegate {
    private final Map<String, CompletableFuture<String>> deeplinks = new ConcurrentHashMap<>();
    private final List<Object[]> heldEvents = new ArrayList<>();
    private boolean delegateReady;

    public TelnoTecModule(ReactApplicationContext context) {
        super(context);
        TelnoTec.attach(context);
        TelnoTec.setDelegate(this);
    }

    /** Asks JavaScript to resolve a deep link: the answer comes back through urlForDeeplinkCallback. */
    public static void b(TelnoTecModule module, CompletableFuture<String> resolved, String url, String callbackId) {
        module.deeplinks.put(callbackId, resolved);
        JSONObject data = new JSONObject();
        try {
            data.put("url", url).put("callbackId", callbackId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        module.deliver("onUrlForDeeplink", data);
    }

    // --- the SDK's delegate

    @Override
    public void onNotificationReceived(JSONObject notification) {
        deliver("onNotificationReceived", notification);
    }

    @Override
    public void onNotificationOpened(JSONObject notification) {
        deliver("onNotificationOpened", notification);
    }

    @Override
    public void urlForDeeplink(String url, CompletableFuture<String> resolved) {
        b(this, resolved, url, UUID.randomUUID().toString());
    }

    private void deliver(String event, JSONObject body) {
        synchronized (heldEvents) {
            // The flag is read under the same lock that flushDelegateEvents uses to set it, so an
            // event is either queued before the flush copies the queue or emitted directly
            // afterwards, never lost between the two.
            if (!delegateReady) {
                heldEvents.add(new Object[]{event, body});
                return;
            }
        }
        emit(event, body);
    }

    private void emit(String event, JSONObject body) {
        try {
            ReadableMap map = (ReadableMap) toJs(body);
            // The only other name that deliver is given here is onUrlForDeeplink, so the default
            // branch is the deep-link emitter.
            switch (event) {
                case "onNotificationReceived":
                    emitOnNotificationReceived(map);
                    break;
                case "onNotificationOpened":
                    emitOnNotificationOpened(map);
                    break;
                default:
                    emitOnUrlForDeeplink(map);
            }
        } catch (JSONException e) {
            TelnoTec.logDebug("dropping " + event + ": " + e);
        }
    }

    @Override
    public void flushDelegateEvents(Promise promise) throws JSONException {
        List<Object[]> events;
        synchronized (heldEvents) {
            delegateReady = true;
            events = new ArrayList<>(heldEvents);
            heldEvents.clear();
        }
        // The held events are emitted outside the lock, so an event arriving during this loop goes
        // out directly and may come before older held events.
        for (Object[] event : events) {
            emit((String) event[0], (JSONObject) event[1]);
        }
        promise.resolve(null);
    }

    @Override
    public void urlForDeeplinkCallback(String url, String callbackId) {
        // Removing the entry makes each callback id answer once; a repeated or unknown id is only
        // logged.
        CompletableFuture<String> resolved = deeplinks.remove(callbackId);
        if (resolved == null) {
            TelnoTec.logDebug("no deep link waits for callback " + callbackId);
            return;
        }
        resolved.complete(url);
    }

    @Override
    public void getInitialURL(Promise promise) {
        call(promise, TelnoTec::getInitialUrl);
    }

    // --- initialization, logging

    @Override
    public void initialize(String clientId, String clientSecret, Promise promise) {
        done(promise, () -> TelnoTec.initialize(clientId, clientSecret, false));
    }

    @Override
    public void initializeAndRememberCredentials(String clientId, String clientSecret, Promise promise) {
        done(promise, () -> TelnoTec.initialize(clientId, clientSecret, true));
    }

    @Override
    public void isInitialized(Promise promise) {
        call(promise, TelnoTec::isInitialized);
    }

    @Override
    public void getRememberedClientId(Promise promise) {
        call(promise, TelnoTec::getRememberedClientId);
    }

    @Override
    public void setLogging(boolean enable, Promise promise) {
        done(promise, () -> TelnoTec.setLogging(enable));
    }

    // --- consent and data

    @Override
    public void setRequiresUserConsent(boolean requiresUserConsent, Promise promise) {
        done(promise, () -> TelnoTec.setRequiresUserConsent(requiresUserConsent));
    }

    @Override
    public void setUserConsent(boolean userConsent, Promise promise) {
        done(promise, () -> TelnoTec.setUserConsent(userConsent));
    }

    @Override
    public void getUserConsent(Promise promise) {
        call(promise, TelnoTec::getUserConsent);
    }

    @Override
    public void clearAllData(Promise promise) {
        done(promise, TelnoTec::clearAllData);
    }

    @Override
    public void clearEventsHistory(Promise promise) {
        done(promise, TelnoTec::clearEventsHistory);
    }

    @Override
    public void clearPreferences(Promise promise) {
        done(promise, TelnoTec::clearPreferences);
    }

    @Override
    public void downloadAllData(Promise promise) {
        // downloadAllData resolves the promise itself through its callback, so done() is told not
        // to resolve it again; a throw still rejects.
        done(promise, () -> TelnoTec.downloadAllData(promise::resolve), false);
    }

    // --- ids

    @Override
    public void getUserId(Promise promise) {
        call(promise, TelnoTec::getUserId);
    }

    @Override
    public void setUserId(String userId, Promise promise) {
        done(promise, () -> TelnoTec.setUserId(userId));
    }

    @Override
    public void getDeviceId(Promise promise) {
        call(promise, TelnoTec::getDeviceId);
    }

    @Override
    public void getInstallationId(Promise promise) {
        call(promise, TelnoTec::getInstallationId);
    }

    @Override
    public void getAccessToken(Promise promise) {
        call(promise, TelnoTec::getAccessToken);
    }

    // --- tags

    @Override
    public void addTag(ReadableArray tags, Promise promise) {
        done(promise, () -> TelnoTec.addTags(strings(tags)));
    }

    @Override
    public void removeTag(ReadableArray tags, Promise promise) {
        done(promise, () -> TelnoTec.removeTags(strings(tags)));
    }

    @Override
    public void removeAllTags(Promise promise) {
        done(promise, TelnoTec::removeAllTags);
    }

    @Override
    public void hasTag(String tag, Promise promise) {
        call(promise, () -> TelnoTec.hasTag(tag));
    }

    @Override
    public void getTags(Promise promise) {
        call(promise, () -> new ReadableArray(new ArrayList<>(TelnoTec.getTags())));
    }

    // --- installation properties

    @Override
    public void addProperty(String field, ReadableArray value, Promise promise) {
        done(promise, () -> TelnoTec.addProperty(field, toJson(value)));
    }

    @Override
    public void removeProperty(String field, ReadableArray value, Promise promise) {
        done(promise, () -> TelnoTec.removeProperty(field, toJson(value)));
    }

    @Override
    public void setProperty(String field, ReadableArray value, Promise promise) {
        done(promise, () -> TelnoTec.setProperty(field, toJson(value)));
    }

    @Override
    public void unsetProperty(String field, Promise promise) {
        done(promise, () -> TelnoTec.unsetProperty(field));
    }

    @Override
    public void getPropertyValue(String field, Promise promise) {
        call(promise, () -> toJs(TelnoTec.getPropertyValue(field)));
    }

    @Override
    public void getPropertyValues(String field, Promise promise) {
        call(promise, () -> toJs(TelnoTec.getPropertyValues(field)));
    }

    @Override
    public void getProperties(Promise promise) throws JSONException {
        Object properties = toJs(TelnoTec.properties());
        promise.resolve(properties);
    }

    @Override
    public void putProperties(ReadableMap properties, Promise promise) throws JSONException {
        JSONObject fields = toJson(properties);
        done(promise, () -> TelnoTec.putProperties(fields));
    }

    // --- events

    @Override
    public void trackEvent(String type, ReadableMap custom, Promise promise) throws JSONException {
        // A missing custom map passes null data to the SDK rather than an empty object.
        JSONObject data = custom == null ? null : toJson(custom);
        done(promise, () -> TelnoTec.trackEvent(type, data));
    }

    // --- subscription

    @Override
    public void subscribeToNotifications(boolean backgroundable, Promise promise) {
        call(promise, () -> TelnoTec.subscribeToNotifications(backgroundable));
    }

    @Override
    public void unsubscribeFromNotifications(Promise promise) {
        done(promise, TelnoTec::unsubscribeFromNotifications);
    }

    @Override
    public void isSubscribedToNotifications(Promise promise) {
        call(promise, TelnoTec::isSubscribedToNotifications);
    }

    @Override
    public void getPushToken(Promise promise) {
        call(promise, TelnoTec::getPushToken);
    }

    // --- channels

    @Override
    public void getChannel(String channelId, Promise promise) {
        call(promise, () -> toJs(TelnoTec.getChannel(channelId)));
    }

    @Override
    public void getChannelGroup(String channelGroupId, Promise promise) {
        call(promise, () -> toJs(TelnoTec.getChannelGroup(channelGroupId)));
    }

    @Override
    public void putChannel(ReadableMap channelDefinition, Promise promise) {
        done(promise, () -> TelnoTec.putChannel(toJson(channelDefinition)));
    }

    @Override
    public void putChannelGroup(ReadableMap channelGroupDefinition, Promise promise) {
        done(promise, () -> TelnoTec.putChannelGroup(toJson(channelGroupDefinition)));
    }

    @Override
    public void removeChannel(String channelId, Promise promise) {
        done(promise, () -> TelnoTec.removeChannel(channelId));
    }

    @Override
    public void removeChannelGroup(String channelGroupId, Promise promise) {
        done(promise, () -> TelnoTec.removeChannelGroup(channelGroupId));
    }

    @Override
    public void setChannels(ReadableArray hashes, Promise promise) {
        done(promise, () -> TelnoTec.setChannels(definitions(hashes)));
    }

    @Override
    public void setChannelGroups(ReadableArray channelGroups, Promise promise) {
        done(promise, () -> TelnoTec.setChannelGroups(definitions(channelGroups)));
    }

    @Override
    public void getDefaultChannelId(Promise promise) {
        call(promise, TelnoTec::getDefaultChannelId);
    }

    @Override
    public void setDefaultChannelId(String channelId, Promise promise) {
        done(promise, () -> TelnoTec.setDefaultChannelId(channelId));
    }

    // --- country, currency, locale, time zone

    @Override
    public void getCountry(Promise promise) {
        call(promise, TelnoTec::getCountry);
    }

    @Override
    public void setCountry(String country, Promise promise) {
        done(promise, () -> TelnoTec.setCountry(country));
    }

    @Override
    public void getCurrency(Promise promise) {
        call(promise, TelnoTec::getCurrency);
    }

    @Override
    public void setCurrency(String currency, Promise promise) {
        done(promise, () -> TelnoTec.setCurrency(currency));
    }

    @Override
    public void getLocale(Promise promise) {
        call(promise, TelnoTec::getLocale);
    }

    @Override
    public void setLocale(String locale, Promise promise) {
        done(promise, () -> TelnoTec.setLocale(locale));
    }

    @Override
    public void getTimeZone(Promise promise) {
        call(promise, TelnoTec::getTimeZone);
    }

    @Override
    public void setTimeZone(String timeZone, Promise promise) {
        done(promise, () -> TelnoTec.setTimeZone(timeZone));
    }

    // --- geolocation

    @Override
    public void enableGeolocation(Promise promise) {
        done(promise, TelnoTec::enableGeolocation);
    }

    @Override
    public void disableGeolocation(Promise promise) {
        done(promise, TelnoTec::disableGeolocation);
    }

    @Override
    public void setGeolocation(double latitude, double longitude, Promise promise) {
        done(promise, () -> TelnoTec.setGeolocation(latitude, longitude));
    }

    // --- answering JavaScript

    private interface Step {
        void run() throws Exception;
    }

    private static void call(Promise promise, Callable<Object> getter) {
        Object value;
        try {
            value = getter.call();
        } catch (Exception e) {
            reject(promise, e);
            return;
        }
        promise.resolve(value);
    }

    private static void done(Promise promise, Step setter) {
        done(promise, setter, true);
    }

    /** Runs the SDK step; a setter resolves when done, a step that answers itself only rejects on failure. */
    private static void done(Promise promise, Step step, boolean resolve) {
        try {
            step.run();
        } catch (Exception e) {
            reject(promise, e);
            return;
        }
        if (resolve) {
            promise.resolve(null);
        }
    }

    private static void reject(Promise promise, Exception e) {
        // Falls back to toString() when the exception has no message, so the rejection always
        // carries some text.
        promise.reject("TelnoTec", e.getMessage() == null ? e.toString() : e.getMessage(), e);
    }

    // --- values between JavaScript and the SDK's JSON

    private static List<String> strings(ReadableArray array) {
        List<String> strings = new ArrayList<>();
        for (Object value : array.toArrayList()) {
            strings.add((String) value);
        }
        return strings;
    }

    private static List<JSONObject> definitions(ReadableArray array) throws JSONException {
        List<JSONObject> definitions = new ArrayList<>();
        for (Object value : array.toArrayList()) {
            definitions.add(toJson(new ReadableMap((Map<String, Object>) value)));
        }
        return definitions;
    }

    /** JSON refuses what it can't hold (NaN, infinities) with a JSONException. */
    static JSONObject toJson(ReadableMap map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> e : map.toHashMap().entrySet()) {
            json.put(e.getKey(), wrap(e.getValue()));
        }
        return json;
    }

    static JSONArray toJson(ReadableArray array) throws JSONException {
        JSONArray json = new JSONArray();
        for (Object value : array.toArrayList()) {
            json.put(wrap(value));
        }
        return json;
    }

    private static Object wrap(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            return toJson(new ReadableMap((Map<String, Object>) value));
        }
        if (value instanceof List) {
            return toJson(new ReadableArray((List<Object>) value));
        }
        if (value instanceof ReadableMap) {
            return toJson((ReadableMap) value);
        }
        if (value instanceof ReadableArray) {
            return toJson((ReadableArray) value);
        }
        if (value instanceof Number) {
            JSONObject.numberToString((Number) value);
        }
        return value;
    }

    static Object toJs(Object value) throws JSONException {
        // A JSON null becomes a Java null, so it reaches JavaScript as null.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, toJs(json.get(key)));
            }
            return new ReadableMap(map);
        }
        if (value instanceof JSONArray) {
            JSONArray json = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                list.add(toJs(json.get(i)));
            }
            return new ReadableArray(list);
        }
        return value;
    }
}
