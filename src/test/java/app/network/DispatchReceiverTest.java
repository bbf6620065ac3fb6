/*
 * Runs DispatchReceiver's onReceive for its different selector values, each paired with a
 * different target. The cases cover occurrence records, HDMI audio capabilities, media button
 * keys, measurement actions with their log lines, ringer mode, network and airplane messages, and
 * remote config. Each test either calls onReceive directly or registers the receiver and drains
 * the main looper, then checks what reached the target.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import androidx.media3.exoplayer.audio.AudioCapabilities;

import app.audio.AudioRouteTarget;
import app.dispatch.DispatchHandler;
import app.events.EventSink;
import app.logging.LibrarySession;
import app.measurement.BatchUploader;
import app.measurement.FeatureFlags;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementService;
import app.model.EventRecord;
import app.notification.RemoteConfigListener;
import app.playback.SessionReference;
import app.remote.RemoteConfig;
import app.session.SessionHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DispatchReceiverTest {
    /**
     * The Robolectric application context serves both for direct onReceive calls and for real
     * broadcast registration.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void occurrencesBecomeAnEventRecord() {
        List<EventRecord> records = new ArrayList<>();
        // Selector 1 turns each intent into an EventRecord holding its eventType and an occurrence
        // count parsed from the JSON extra.
        DispatchReceiver receiver = new DispatchReceiver(1, (EventSink) records::add);
        // The inputs cover an allTime value, an empty object, invalid JSON and a missing extra.
        for (String json : new String[] {"{\"allTime\":5}", "{}", "not json", null}) {
            receiver.onReceive(context, new Intent().putExtra("eventType", "play").putExtra("occurrences", json));
        }
        // allTime 5 gives 5 and an empty object gives 1, while invalid JSON and a missing extra
        // both give 0.
        assertEquals(List.of(5L, 1L, 0L, 0L), records.stream().map(r -> r.occurrences).collect(Collectors.toList()));
        assertEquals("play", records.get(0).eventType);
    }

    @Test
    public void audioRouteSkipsTheStickyBroadcast() {
        // The extras describe one plugged HDMI route supporting AC3 with up to 6 channels.
        Intent plug = new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG)
                .putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1)
                .putExtra(AudioManager.EXTRA_ENCODINGS, new int[] {AudioFormat.ENCODING_AC3})
                .putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 6);
        // The broadcast is made sticky so that registering the receiver redelivers it at once.
        context.sendStickyBroadcast(plug);
        AudioRouteTarget target = new AudioRouteTarget(null, null);
        // Registration replays the sticky intent, which selector 2 must ignore.
        context.registerReceiver(new DispatchReceiver(2, target), new android.content.IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        // After the looper drains, target.current is still null, proving the sticky replay was
        // skipped.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(target.current);

        // A normal broadcast of the same intent is not sticky, so this one updates the target.
        context.sendBroadcast(plug);
        shadowOf(Looper.getMainLooper()).idle();
        AudioCapabilities capabilities = (AudioCapabilities) target.current;
        // The capabilities are built from the intent's encodings and channel count extras.
        assertTrue(capabilities.supportsEncoding(AudioFormat.ENCODING_AC3));
        assertEquals(6, capabilities.getMaxChannelCount());
    }

    @Test
    public void mediaButtonKeyGoesToTheSession() {
        List<KeyEvent> keys = new ArrayList<>();
        // Selector 3 passes the key event through the session wrapper chain to the holder's
        // consumer.
        DispatchReceiver receiver = new DispatchReceiver(3, new LibrarySession(new SessionReference(new SessionHolder(keys::add))));
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
        receiver.onReceive(context, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key));
        // An intent with another action is ignored even though it carries a key event.
        receiver.onReceive(context, new Intent("other").putExtra(Intent.EXTRA_KEY_EVENT, key));
        // A media button intent with no key extra is ignored too, so exactly one key arrives.
        receiver.onReceive(context, new Intent(Intent.ACTION_MEDIA_BUTTON));
        assertEquals(List.of(key), keys);
    }

    @Test
    public void measurementActionsAndTheirLogs() throws InterruptedException {
        // Selector 4 checks the intent and action, logs under tag FA, and signals the service
        // asynchronously.
        MeasurementService service = new MeasurementService(new MeasurementLogger(), new BatchUploader(), new MeasurementService.Config());
        DispatchReceiver receiver = new DispatchReceiver(4, service);
        String batches = "com.google.android.gms.measurement.BATCHES_AVAILABLE";
        String triggers = "com.google.android.gms.measurement.TRIGGERS_AVAILABLE";
        // A null intent, a missing action and an unknown action each log one error and go no
        // further.
        receiver.onReceive(context, null);
        receiver.onReceive(context, new Intent());
        receiver.onReceive(context, new Intent("other"));
        // The triggers action is ignored until the triggerNotifications flag is enabled.
        receiver.onReceive(context, new Intent(triggers)); // flag off: dropped without a log line
        // The batches action logs an info line tagged [sgtm] and counts one batch signal.
        receiver.onReceive(context, new Intent(batches));
        // Enabling the flag makes the next triggers intent log and count.
        service.config.enabled.add(FeatureFlags.triggerNotifications);
        receiver.onReceive(context, new Intent(triggers));

        // Log lines are reduced to priority and message, so the comparison checks both.
        List<String> lines = ShadowLog.getLogsForTag("FA").stream().map(l -> l.type + " " + l.msg).collect(Collectors.toList());
        assertEquals(List.of(
                Log.ERROR + " App receiver called with null intent",
                Log.ERROR + " App receiver called with null action",
                Log.ERROR + " App receiver called with unknown action",
                Log.INFO + " [sgtm] App Receiver notified batches are available",
                Log.INFO + " App receiver notified triggers are available"), lines);
        // The counters are updated off the calling thread, so this polls every 10 ms for up to 500
        // rounds, about 5 seconds, until both have been signalled.
        for (int i = 0; i < 500 && service.batchesAvailable.get() + service.triggersAvailable.get() < 2; i++) Thread.sleep(10);
        assertEquals(1, service.batchesAvailable.get());
        assertEquals(1, service.triggersAvailable.get());
    }

    @Test
    public void ringerModeOtherThanNormalInvokesTheFunction() {
        int[] calls = {0};
        // Selector 5 invokes the function for ringer modes other than NORMAL.
        DispatchReceiver receiver = new DispatchReceiver(5, (Function0<Unit>) () -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        // SILENT and VIBRATE each call the function once; NORMAL does not.
        for (int mode : new int[] {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_NORMAL}) {
            receiver.onReceive(context, new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, mode));
        }
        // With no ringer mode extra the function is not called, so the total stays 2.
        receiver.onReceive(context, new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        // Two calls come from the silent and vibrate intents only.
        assertEquals(2, calls[0]);
    }

    @Test
    public void networkAndAirplaneChangesBecomeHandlerMessages() {
        // The shadow lets the test choose the active network the receiver will read.
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A connected Wi-Fi network is set as active so the connectivity intent has something to
        // send.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        DispatchHandler handler = new DispatchHandler(Looper.getMainLooper());
        // Selector 8 sends network and airplane changes to the handler inside the target as
        // messages.
        DispatchReceiver receiver = new DispatchReceiver(8, new AudioRouteTarget(handler, null));
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The airplane state comes from the boolean "state" extra.
        receiver.onReceive(context, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(wifi, handler.networkInfo);
        assertTrue(handler.airplaneMode);

        // no active network, or no state extra: no message
        handler.networkInfo = null;
        // With no active network, the connectivity intent posts no message, so networkInfo stays
        // null.
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // With no "state" extra, no airplane message is posted.
        receiver.onReceive(context, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(handler.networkInfo);
        // airplaneMode is still true from the earlier message, which confirms nothing new arrived.
        assertTrue(handler.airplaneMode);
        // An explicit false state does post a message and clears the flag.
        receiver.onReceive(context, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handler.airplaneMode);
    }

    @Test
    public void remoteConfigExtraReachesTheListener() throws Exception {
        List<RemoteConfig> configs = new ArrayList<>();
        // Selector 9 parses the EXTRA_REMOTE_CONFIG JSON and passes the result to the listener.
        DispatchReceiver receiver = new DispatchReceiver(9, (RemoteConfigListener) (config, error) -> configs.add(config));
        receiver.onReceive(context, new Intent().putExtra("EXTRA_REMOTE_CONFIG", "{\"interval\":30}"));
        // An intent without the extra produces no callback, so only one config is collected.
        receiver.onReceive(context, new Intent());
        assertEquals(1, configs.size());
        assertEquals(30, configs.get(0).values.getInt("interval"));
    }
}
