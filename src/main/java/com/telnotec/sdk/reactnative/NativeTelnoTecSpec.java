/*
 * Defines the RNTelnoTec bridge as an abstract React Native module. JavaScript calls arrive at the
 * abstract @ReactMethod declarations, which a subclass implements and answers through the Promise
 * each one receives. Events travel the other way, through three final emit methods that hand an
 * event name and payload to the inherited event emitter callback. The class keeps no state of its
 * own. Its only shared value is the NAME constant returned by getName, the key under which React
 * Native registers the module for JavaScript lookup.
 */
package com.telnotec.sdk.reactnative;

import annotations.KeepForReflection;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import org.json.JSONException;

/**
 * Bridge contract for the RNTelnoTec module. Subclasses supply every method, while the event
 * emitters are final so events always go out under the fixed names below.
 */
public abstract class NativeTelnoTecSpec extends ReactContextBaseJavaModule implements TurboModule {
    /**
     * Single source of the registered module name. The JavaScript side must look the module up
     * with exactly this string, so changing it breaks every call from there.
     */
    public static final String NAME = "RNTelnoTec";

    /**
     * Passes the application context to the base module, which keeps it for subclasses to reach
     * later. The spec adds no setup of its own, so any initialization belongs in the subclass
     * constructor.
     */
    public NativeTelnoTecSpec(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Returns NAME rather than a literal so that registration and every other use of the module
     * name stay in step.
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Final so subclasses cannot rename or reroute events. The string passed here is the event
     * name that JavaScript listeners subscribe to. It relies on the inherited
     * mEventEmitterCallback being assigned before any call, since the field is dereferenced
     * without a check.
     */
    public final void emitOnNotificationReceived(ReadableMap notification) {
        mEventEmitterCallback.invoke("onNotificationReceived", notification);
    }
    /**
     * Takes the same path as the received-notification emitter and differs only in the event name.
     * Listeners on onNotificationOpened therefore never see payloads sent under
     * onNotificationReceived.
     */
    public final void emitOnNotificationOpened(ReadableMap notification) {
        mEventEmitterCallback.invoke("onNotificationOpened", notification);
    }
    /**
     * Forwards the map unchanged under onUrlForDeeplink, so whatever keys the implementation puts
     * in it are exactly what JavaScript receives.
     */
    public final void emitOnUrlForDeeplink(ReadableMap data) {
        mEventEmitterCallback.invoke("onUrlForDeeplink", data);
    }

    @KeepForReflection
    @ReactMethod
    public abstract void addProperty(String field, ReadableArray value, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void addTag(ReadableArray tags, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void clearAllData(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void clearEventsHistory(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void clearPreferences(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void disableGeolocation(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void downloadAllData(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void enableGeolocation(Promise promise);

    /**
     * Declared to throw the checked JSONException, as are getProperties, putProperties and
     * trackEvent. Implementations of these four may let JSON errors escape instead of rejecting
     * the promise, while every other method must handle such errors internally.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void flushDelegateEvents(Promise promise) throws JSONException;

    @KeepForReflection
    @ReactMethod
    public abstract void getAccessToken(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getChannel(String channelId, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getChannelGroup(String channelGroupId, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getCountry(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getCurrency(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getDefaultChannelId(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getDeviceId(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getInitialURL(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getInstallationId(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getLocale(Promise promise);

    /**
     * Unlike getPropertyValue and getPropertyValues, this takes no field name and may throw
     * JSONException, so it is the one call that returns all properties together.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void getProperties(Promise promise) throws JSONException;

    @KeepForReflection
    @ReactMethod
    public abstract void getPropertyValue(String field, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getPropertyValues(String field, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getPushToken(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getRememberedClientId(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getTags(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getTimeZone(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getUserConsent(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void getUserId(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void hasTag(String tag, Promise promise);

    /**
     * Receives the credentials as two separate strings straight from JavaScript, with no
     * validation at this level. initializeAndRememberCredentials has the same signature, so the
     * two differ only in what the implementation does with them.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void initialize(String clientId, String clientSecret, Promise promise);

    /**
     * The remembered client id stored by this variant is what getRememberedClientId is declared to
     * return. That pairing is only as reliable as the implementation makes it.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void initializeAndRememberCredentials(String clientId, String clientSecret, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void isInitialized(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void isSubscribedToNotifications(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void putChannel(ReadableMap channelDefinition, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void putChannelGroup(ReadableMap channelGroupDefinition, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void putProperties(ReadableMap properties, Promise promise) throws JSONException;

    @KeepForReflection
    @ReactMethod
    public abstract void removeAllTags(Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void removeChannel(String channelId, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void removeChannelGroup(String channelGroupId, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void removeProperty(String field, ReadableArray value, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void removeTag(ReadableArray tags, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setChannelGroups(ReadableArray channelGroups, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setChannels(ReadableArray hashes, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setCountry(String country, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setCurrency(String currency, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setDefaultChannelId(String channelId, Promise promise);

    /**
     * Coordinates arrive as JavaScript numbers mapped to double. No range check happens here, so
     * any bounds on latitude and longitude must be enforced by the implementation.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void setGeolocation(double latitude, double longitude, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setLocale(String locale, Promise promise);

    /**
     * The flag arrives as a JavaScript boolean. Whether logging state persists across calls
     * depends entirely on the implementation.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void setLogging(boolean enable, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setProperty(String field, ReadableArray value, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setRequiresUserConsent(boolean requiresUserConsent, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setTimeZone(String timeZone, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setUserConsent(boolean userConsent, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void setUserId(String userId, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void subscribeToNotifications(boolean backgroundable, Promise promise);

    /**
     * The type string and custom map come straight from JavaScript without checks at this level.
     * The checked JSONException lets failures in handling the map propagate to the caller.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void trackEvent(String type, ReadableMap custom, Promise promise) throws JSONException;

    @KeepForReflection
    @ReactMethod
    public abstract void unsetProperty(String field, Promise promise);

    @KeepForReflection
    @ReactMethod
    public abstract void unsubscribeFromNotifications(Promise promise);

    /**
     * The only declaration without a Promise, so JavaScript gets no completion or error back from
     * it. The callbackId string travels alongside the URL for the implementation to interpret.
     */
    @KeepForReflection
    @ReactMethod
    public abstract void urlForDeeplinkCallback(String url, String callbackId);
}
