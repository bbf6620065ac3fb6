/*
 * Checks three groups of networking helpers under Robolectric. Thread factories take a name and a
 * priority flag and apply both to the threads they create. StateNotifier is a shared instance
 * that, on connectivity broadcasts, reads the active network into a media network-type constant
 * and, when the value changes, passes it to its registered ListenerEntry objects through each
 * entry's executor, dropping entries whose reference has been cleared. Lock runnables acquire or
 * release the wake and Wi-Fi locks through a DelegateHolder. The releasing one also removes a
 * delayed fallback posted on the holder's handler.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.media3.common.C;

import app.listeners.ConnectionListener;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void threadFactoriesNameAndPrioritise() {
        Runnable r = () -> { };
        // Flag 0 keeps the priority of the creating thread; flag 1 raises it to the maximum.
        Thread named = new NamedThreadFactory("loader", 0).newThread(r);
        assertEquals("loader", named.getName());
        assertEquals(Thread.currentThread().getPriority(), named.getPriority());
        Thread urgent = new NamedThreadFactory("emoji", 1).newThread(r);
        assertEquals("emoji", urgent.getName());
        assertEquals(Thread.MAX_PRIORITY, urgent.getPriority());
        // The release factory uses one fixed thread name, and its flag 1 lowers priority to the
        // minimum, the reverse of the named factory.
        assertEquals("ExoPlayer:AudioTrackReleaseThread", new ReleaseThreadFactory(0).newThread(r).getName());
        assertEquals(Thread.MIN_PRIORITY, new ReleaseThreadFactory(1).newThread(r).getPriority());
    }

    @Test
    public void stateFollowsConnectivityAndNotifiesListenersOnChange() throws InterruptedException {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // No active network, so the first reading the notifier makes is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        StateNotifier notifier = StateNotifier.getInstance(context);
        // A second getInstance returns the same object, so the listeners added below stay attached
        // to the notifier that the broadcasts reach.
        assertSame(notifier, StateNotifier.getInstance(context));
        List<Integer> heard = new CopyOnWriteArrayList<>();
        // The listener appends each state it receives; the copy-on-write list lets the executor
        // thread append while the test thread reads.
        ConnectionListener listener = heard::add;
        ListenerEntry entry = new ListenerEntry(notifier, listener, Runnable::run);
        notifier.listeners.add(entry);
        ConnectionListener gone = heard::add;
        ListenerEntry collected = new ListenerEntry(notifier, gone, Runnable::run);
        // With its reference cleared this entry has no listener left, and the notifier is expected
        // to remove it when notifying instead of calling it.
        collected.ref.clear();
        notifier.listeners.add(collected);

        // the start-up task registers the receiver on the notifier's executor
        for (int i = 0; i < 500 && !broadcastUntil(notifier, C.NETWORK_TYPE_OFFLINE); i++) Thread.sleep(10);
        assertEquals(C.NETWORK_TYPE_OFFLINE, notifier.getState());
        assertFalse(notifier.listeners.contains(collected));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Each round sends a broadcast, runs the main looper and sleeps about 20 ms in all, so up
        // to 500 rounds leave several seconds for the receiver registration and the executor hop.
        for (int i = 0; i < 500 && !broadcastUntil(notifier, C.NETWORK_TYPE_WIFI); i++) Thread.sleep(10);
        notifier.updateState(C.NETWORK_TYPE_WIFI); // the same state again notifies nobody
        // A mobile connection with an LTE subtype is expected to read as the 4G constant.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        for (int i = 0; i < 500 && !broadcastUntil(notifier, C.NETWORK_TYPE_4G); i++) Thread.sleep(10);
        // The loops may broadcast many times in one state, so exactly three entries show that only
        // changes reach listeners.
        assertEquals(List.of(C.NETWORK_TYPE_OFFLINE, C.NETWORK_TYPE_WIFI, C.NETWORK_TYPE_4G), heard);
    }

    /**
     * Returns whether the notifier already reports the wanted state, so callers can retry; an
     * early broadcast may arrive before the receiver exists.
     */
    private boolean broadcastUntil(StateNotifier notifier, int state) throws InterruptedException {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Robolectric queues the broadcast on the main looper; idling delivers it, and the sleep
        // gives the notifier's executor time to finish the update.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
        return notifier.getState() == state;
    }

    @Test
    public void lockRunnablesUpdateLocksAndDropThePendingRelease() {
        WakeLockHolder wake = new WakeLockHolder(context);
        WifiLockHolder wifi = new WifiLockHolder(context);
        // Each runnable gets the holder matching its index, and with both flags true running it
        // leaves that lock held.
        new FlagRunnable(0, new DelegateHolder(wake, null), true, true).run();
        new FlagRunnable(1, new DelegateHolder(wifi, null), true, true).run();
        assertTrue(wake.wakeLock.isHeld());
        assertTrue(wifi.wifiLock.isHeld());

        Handler handler = new Handler(Looper.getMainLooper());
        int[] fallbacks = {0};
        // The fallback counts its runs; posted with a one-second delay, it is the pending release
        // that the remove-callback runnables must cancel.
        A6.d_2 fallback = new A6.d_2(15, (ReleaseListener) () -> fallbacks[0]++);
        handler.postDelayed(fallback, 1000);
        new RemoveCallbackRunnable(new DelegateHolder(wake, new HandlerHolder(handler)), fallback, true, false, 0).run();
        // Posted again because the first runnable removed it, so the Wi-Fi case also has something
        // to cancel.
        handler.postDelayed(fallback, 1000);
        new RemoveCallbackRunnable(new DelegateHolder(wifi, new HandlerHolder(handler)), fallback, false, true, 1).run();
        // Idling two seconds passes the one-second delay, so a fallback still queued would have
        // run and raised the count above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(wake.wakeLock.isHeld());
        assertFalse(wifi.wifiLock.isHeld());
        assertEquals(0, fallbacks[0]);
    }
}
