/*
 * Drives DispatchTask, a runnable whose constructor arguments, most ending in a number, pick which
 * session or library step it performs when run. The tests cover a countdown that builds a browser
 * item list once its last bitmap future is done, library requests that depend on a controller's
 * granted commands and on subscription results, adding records under a lock flag, tasks run
 * against a released stub, and the connect path that accepts trusted controllers and disconnects
 * the rest.
 */
package app.solsara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import app.collect.ItemList;
import app.compat.QueueItem;
import app.compat.SessionResultCallback;
import app.concurrent.BitmapFutures;
import app.futures.BaseTask;
import app.futures.BitmapFuture;
import app.logging.BitmapLoaderTask;
import app.logging.ConnectionHandler;
import app.logging.ConnectionResult;
import app.logging.ControllerCallback;
import app.logging.ControllerInfoHolder;
import app.logging.ControllerKey;
import app.logging.ControllerRecord;
import app.logging.ControllerState;
import app.logging.LibrarySession;
import app.logging.PlaybackState;
import app.logging.PlayerCommands;
import app.logging.SessionManager;
import app.logging.SessionPlayerHandler;
import app.logging.SessionStub;
import androidx.media3.common.MediaItem;
import app.media.SessionExtras;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.SessionHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    @Test
    public void countdownsBuildTheirResultOnceTheLastFutureIsDone() throws Exception {
        ItemList items = new ItemList(new MediaItem.Builder().setMediaId("a").build(), new MediaItem.Builder().setMediaId("b").build());
        // One artwork future has failed and the other is null; neither stops the list from being
        // built, and the failed one leaves its item without an icon.
        BaseTask failed = new BaseTask();
        failed.setException(new Exception("no art"));
        ArrayList futures = new ArrayList(Arrays.asList(failed, null));
        // The counter is shared by both runs: the first leaves the result unset, and the second
        // completes it.
        AtomicInteger counter = new AtomicInteger();
        BaseTask result = new BaseTask();
        new DispatchTask(null, counter, items, futures, result).run();
        assertFalse(result.isDone());
        new DispatchTask(null, counter, items, futures, result).run();
        List browserItems = (List) result.get();
        assertEquals("b", ((MediaBrowserCompat.MediaItem) browserItems.get(1)).getMediaId());
        assertNull(((MediaBrowserCompat.MediaItem) browserItems.get(0)).getDescription().getIconBitmap());

        LibrarySession legacy = new LibrarySession(null);
        // Starting the counter at 1 lets a single run finish; the items then land in the legacy
        // session queue, where the item at position 1 gets id 1.
        new DispatchTask(new BitmapLoaderTask(legacy), new AtomicInteger(1), items, futures, 8).run();
        assertEquals(1L, ((QueueItem) legacy.mediaSession.queue.get(1)).id);
    }

    @Test
    public void libraryRequestsFollowCommandsAndResults() {
        SessionPlayerHandler library = new SessionPlayerHandler(new SessionPlayerHandler.Callback() {
            public BitmapFuture onUnsubscribe(Object s, ControllerRecord c, String id) { return null; }
            // Answers at once with code 0 and an item carrying the requested id.
            public BitmapFuture onGetItem(Object s, ControllerRecord c, String id) { return BitmapFutures.immediate(new ControllerState(0, new MediaItem.Builder().setMediaId(id).build())); }
            public BitmapFuture onSubscribe(Object s, ControllerRecord c, String id, Object p) { return null; }
        }, "library", new Handler(Looper.getMainLooper()), null);
        SessionManager manager = new SessionManager(library);
        ControllerRecord car = new ControllerRecord(null, new ControllerKey());
        SessionResultCallback answer = new SessionResultCallback();
        // With no commands granted to this controller the answer is completed but nothing is sent.
        new DispatchTask(manager, car, "item", answer, 4).run();
        assertTrue(answer.done);
        assertNull(answer.sent);
        // with command 50004 the browser gets the item the library found
        manager.connectedControllers.commands.put(car, Set.of(50004));
        new DispatchTask(manager, car, "item", answer, 4).run();
        assertEquals("item", ((MediaBrowserCompat.MediaItem) answer.sent).getMediaId());

        // a failed subscription result drops the controller from both maps; a good one keeps it
        library.I.put("root", car);
        library.J.put(car.controllerKey, "root");
        BaseTask ok = new BaseTask();
        ok.set(new ControllerState(0, null));
        // Code 0 counts as good here, and −2 below as failed.
        new DispatchTask(library, ok, car, "root", 5).run();
        assertTrue(library.J.b(car.controllerKey, "root"));
        BaseTask refused = new BaseTask();
        refused.set(new ControllerState(-2, null));
        new DispatchTask(library, refused, car, "root", 5).run();
        assertFalse(library.I.containsEntry("root", car));
        assertFalse(library.J.b(car.controllerKey, "root"));
    }

    @Test
    public void lockedAddAndReleasedSessionTasks() throws Exception {
        SessionHolder holder = new SessionHolder();
        AtomicBoolean continueRunning = new AtomicBoolean();
        // When the flag passed second is true, the record is not flushed and continueRunning is
        // set.
        new DispatchTask(holder, new AtomicBoolean(true), new app.logging.SessionCallback(), continueRunning, 1).run();
        assertTrue(continueRunning.get());
        assertTrue(holder.flushed.isEmpty());
        app.logging.SessionCallback record = new app.logging.SessionCallback();
        // With the flag false the record is appended to flushed.
        new DispatchTask(holder, new AtomicBoolean(false), record, continueRunning, 1).run();
        assertEquals(java.util.List.of(record), holder.flushed);

        SessionStub stub = new SessionStub(null, null, null);
        BaseTask failing = new BaseTask();
        // An exception thrown by the consumer fails the future, with that exception as its cause.
        new DispatchTask(stub, failing, (app.network.ItemConsumer) f -> { throw new IllegalStateException("bad"); }, (Object) null, 11).run();
        try {
            failing.get();
        } catch (ExecutionException e) {
            assertEquals("bad", e.getCause().getMessage());
        }
        // Once the stub is released the consumer is not called, since it would throw, and the
        // future completes with null.
        stub.released = true;
        BaseTask released = new BaseTask();
        new DispatchTask(stub, released, (app.network.ItemConsumer) f -> { throw new AssertionError(); }, (Object) null, 11).run();
        assertNull(released.get());
    }

    @Test
    public void connectLetsInTrustedControllersAndDisconnectsTheRest() {
        List<String> heard = new ArrayList<>();
        Bundle[] sent = new Bundle[1];
        IBinder binder = new Binder();
        // Records each callback the session makes and keeps the connection bundle for the checks
        // below.
        ControllerCallback controller = new ControllerCallback() {
            public IBinder asBinder() { return binder; }
            public void onConnected(int sequence, Bundle connection) { sent[0] = connection; heard.add("connected " + sequence + " " + connection.getInt("libraryVersion")); }
            public void onDisconnected(int sequence) { heard.add("disconnected"); }
        };
        SessionStub stub = new SessionStub(new LibrarySession(null), new PlaybackState(null), "session");
        stub.callback = new SessionStub.Callback() {
            public app.futures.BitmapFuture onSetRating(Object s, ControllerRecord c, String id, common.Rating r) { return null; }
            // onConnect returns the same result in each run, so what changes between runs is the
            // record's trusted flag and then the stub's released state.
            public ConnectionResult onConnect(Object s, ControllerRecord c) { return new ConnectionResult(false, new PlayerCommands(1), new SessionExtras(1), null, null, null); }
            public void onPostConnect(Object s, ControllerRecord c) { heard.add("post " + s); }
        };
        ConnectionHandler handler = new ConnectionHandler();
        handler.holder = new SessionHolder();
        ControllerRecord record = new ControllerRecord(null, new ControllerInfoHolder(controller, "app"));
        handler.pendingControllers.add(record);

        // An untrusted record is disconnected and removed from the pending list.
        new DispatchTask(handler, record, stub, controller, 10).run();
        assertEquals(List.of("disconnected"), heard);
        assertTrue(handler.pendingControllers.isEmpty());

        record.trusted = true;
        new DispatchTask(handler, record, stub, controller, 10).run();
        // onConnected with sequence 0 comes before onPostConnect, which receives the session id.
        assertEquals(List.of("disconnected", "connected 0 1009000300", "post session"), heard);
        assertTrue(handler.holder.isConnected(record));
        // the bundle carries all 14 values and the controller's version; release by binder disconnects it
        assertEquals(15, sent[0].size());
        // The bundle hands out the handler itself as the session binder.
        assertSame(handler, sent[0].getBinder("sessionBinder"));
        new app.logging.SwitchTask(handler, controller, 1).run();
        assertFalse(handler.holder.isConnected(record));

        stub.released = true;
        // A released stub disconnects even a trusted record, as the fourth entry shows.
        new DispatchTask(handler, record, stub, controller, 10).run();
        assertEquals("disconnected", heard.get(3));
    }
}
