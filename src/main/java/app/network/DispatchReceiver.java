/*
 * Routes a broadcast to one of several unrelated handlers, picked by the integer kind given at
 * construction. The target object is cast to whatever type that branch expects, so a kind paired
 * with the wrong target fails with ClassCastException only when a broadcast arrives. Each branch
 * reads extras from the intent and drops broadcasts it does not handle. It then hands the result
 * to the target, or to an executor or handler the target exposes. Kinds 0 to 8 have their own
 * branches, and any other value, negative included, falls through to the remote-configuration
 * branch.
 */
package app.network;

import app.logging.LibrarySession;

import app.notification.RemoteConfigListener;
import app.notification.TelnoTec;

import app.audio.AudioRouteResolver;
import app.audio.AudioRouteTarget;
import app.car.CarStateQuery;
import app.config.ConfigRefresher;
import app.dispatch.DispatchHandler;
import app.events.EventSink;
import app.media.AudioDeviceOptions;
import app.model.EventRecord;
import app.playback.SessionReference;
import app.remote.RemoteConfig;
import app.session.SessionHolder;
import app.tasks.ReceiverTask;
import kotlin.jvm.internal.Intrinsics;

import app.measurement.BatchUploader;
import app.measurement.FeatureFlags;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.internal.measurement.L3_2;

import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch and stays fixed for the receiver's lifetime.
     */
    public final int kind;
    /**
     * Receives each branch's output; its required type depends on kind, as fixed by the casts in
     * onReceive.
     */
    public final Object target;

    public DispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchReceiver(int kind, Object target, boolean unused) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Kind 0 does no work in onReceive itself; it forwards the context to the
                // notifier's executor as a ContextTask with code 2.
                Executor executor = ((StateNotifier) target).executor;
                executor.execute(new ContextTask(this, context, 2));
                return;
            case 1:
                String eventType = intent.getStringExtra("eventType");
                EventRecord eventRecord = new EventRecord();
                eventRecord.eventType = eventType;
                // Starting at 0 means a broadcast without an occurrences extra reports 0, while a
                // JSON object lacking allTime reports 1; for example {"allTime":5} gives 5 and {}
                // gives 1.
                eventRecord.occurrences = 0;
                String occurrencesJson = intent.getStringExtra("occurrences");
                if (occurrencesJson != null) {
                    try {
                        long occurrences = new JSONObject(occurrencesJson).optLong("allTime", 1L);
                        eventRecord.occurrences = occurrences;
                    } catch (JSONException e) {
                        // A malformed payload is logged and the record is still delivered, keeping
                        // occurrences at 0.
                        TelnoTec.logError("Could not read occurrences data", e);
                    }
                }
                ((EventSink) target).handle(eventRecord);
                return;
            case 2:
                // The sticky broadcast delivered at registration only repeats the current state,
                // so skipping it means only later changes update the route.
                if (isInitialStickyBroadcast()) return;
                AudioRouteTarget router = (AudioRouteTarget) target;
                // The next route is computed from this intent together with the target's stored
                // options and device.
                router.update(AudioRouteResolver.resolve(context, intent, (AudioDeviceOptions) router.value, (AudioDeviceInfo) router.device));
                return;
            case 3:
                if (!Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) return;
                KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                // A media-button intent without a key event extra is dropped without any log.
                if (keyEvent != null) {
                    ((SessionHolder) ((SessionReference) ((LibrarySession) target).mediaSession.ref).holder).session.dispatchMediaButtonEvent(keyEvent);
                    return;
                }
                return;
            case 4: {
                MeasurementService service = (MeasurementService) target;
                // A null intent or null action is logged as an error and ignored instead of
                // throwing.
                if (intent == null) {
                    MeasurementLogger logger = service.logger;
                    // checkInitialized is called on each collaborator before it is used, in every
                    // branch of this kind.
                    MeasurementService.checkInitialized(logger);
                    logger.errorLog.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger logger = service.logger;
                    MeasurementService.checkInitialized(logger);
                    logger.errorLog.log("App receiver called with null action");
                    return;
                }
                switch (action) {
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE": {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.infoLog.log("[sgtm] App Receiver notified batches are available");
                        BatchUploader uploader = service.batchUploader;
                        MeasurementService.checkInitialized(uploader);
                        // The batches branch posts task code 17 with this receiver, whereas the
                        // triggers branch posts code 18 with the service itself.
                        uploader.post(new ReceiverTask(17, this));
                        return;
                    }
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE": {
                        L3_2.a();
                        // When the triggerNotifications flag is off, the broadcast is dropped
                        // without logging.
                        if (!service.config.isEnabled(null, FeatureFlags.triggerNotifications)) {
                            return;
                        }
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.infoLog.log("App receiver notified triggers are available");
                        BatchUploader uploader = service.batchUploader;
                        MeasurementService.checkInitialized(uploader);
                        uploader.post(new ReceiverTask(18, service));
                        return;
                    }
                    default: {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.errorLog.log("App receiver called with unknown action");
                        return;
                    }
                }
            }
            case 5:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A missing ringer extra counts as normal, so only an explicit mode other than
                // normal invokes the callback.
                if (intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL) != AudioManager.RINGER_MODE_NORMAL) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                    return;
                }
                return;
            case 6:
                ((ConfigRefresher) target).refresh();
                return;
            case 7:
                ((CarStateQuery) target).queryHandler.startQuery(42, null, CarStateQuery.contentUri, new String[]{"CarConnectionState"}, null, null, null);
                return;
            case 8: {
                AudioRouteTarget target = (AudioRouteTarget) this.target;
                Intrinsics.checkNotNullParameter(context, "context");
                // Unlike kind 5, a null intent or action is tolerated here and ignored.
                if (intent == null) return;
                String action = intent.getAction();
                if (action == null) return;
                switch (action) {
                    case "android.net.conn.CONNECTIVITY_CHANGE":
                        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
                        NetworkInfo networkInfo;
                        // Reading the active network can throw a RuntimeException from the system
                        // service; that is logged and the change is skipped.
                        try {
                            Intrinsics.checkNotNull(cm);
                            networkInfo = cm.getActiveNetworkInfo();
                        } catch (RuntimeException e) {
                            Log.w("Picasso", "System UI crashed, ignoring attempt to change network state.");
                            return;
                        }
                        // With no active network, this branch sends the handler nothing.
                        if (networkInfo == null) {
                            Log.w("Picasso", "No default network is currently active, ignoring attempt to change network state.");
                            return;
                        } else {
                            // null check on the target
                            target.getClass();
                            Handler handler = (DispatchHandler) target.value;
                            // Message what 9 carries the NetworkInfo as its obj.
                            handler.sendMessage(handler.obtainMessage(9, networkInfo));
                            return;
                        }
                    case "android.intent.action.AIRPLANE_MODE":
                        // Without a state extra nothing is sent, rather than treating the change
                        // as airplane mode off.
                        if (!intent.hasExtra("state")) return;
                        // The boolean becomes arg1: state true gives message 10 with arg1 1, false
                        // gives arg1 0.
                        int state = intent.getBooleanExtra("state", false) ? 1 : 0;
                        Handler handler = (DispatchHandler) target.value;
                        handler.sendMessage(handler.obtainMessage(10, state, 0));
                        return;
                    default:
                        return;
                }
            }
            default:
                // Every kind not matched above lands here; the listener gets the parsed config
                // with null as its second argument.
                String configJson = intent.getStringExtra("EXTRA_REMOTE_CONFIG");
                if (configJson != null) {
                    RemoteConfig config = RemoteConfig.parse(configJson);
                    ((RemoteConfigListener) target).onConfigReceived(config, null);
                    return;
                }
                return;
        }
    }
}
