/*
 * Tests DispatchRunnable in the roles chosen by its constructor and selector. These are async
 * future mapping, running pending tasks, releasing audio tracks against a shared executor, HTTP
 * GETs through a lazily created client, building browser items with artwork, unsubscribing,
 * sending custom commands and scheduling transport events. Most results are read through BaseTask
 * futures, and the helper failure unwraps the cause of a failed future. Several cases use static
 * or shared state: the audio executor fields, the owner's HTTP client and the in-memory event
 * store.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import androidx.media3.common.MediaItem;

import app.logging.MediaSessionService;
import app.logging.ResultFuture;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.logging.ControllerKey;
import app.logging.ControllerRecord;
import M1.U1_2;
import app.logging.PlayerCommands;
import M1.Y1_2;
import app.logging.SessionManager;
import app.logging.SessionPlayerHandler;
import app.futures.BitmapFuture;
import M1.w_2;
import app.futures.BaseTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Returns the cause of a failed future by unwrapping ExecutionException; a future that
     * succeeds makes the helper throw.
     */
    private static Throwable failure(BaseTask future) throws InterruptedException {
        try {
            future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        // Reached only when get() returned normally, which means the future did not fail.
        throw new AssertionError("future did not fail");
    }

    @Test
    public void futureMappingPassesValuesCancellationAndErrors() throws Exception {
        // The function appends "!" and returns an already completed future, so output completes
        // during run.
        com.google.common.util.concurrent.AsyncFunction<Object, Object> exclaim = v -> app.concurrent.BitmapFutures.immediate(v + "!");
        BaseTask input = new BaseTask();
        BaseTask output = new BaseTask();
        input.l("a");
        // Selector 0 applies the function to the completed input "a", giving "a!".
        new DispatchRunnable(input, output, exclaim, 0).run();
        assertEquals("a!", output.get());

        BaseTask cancelled = new BaseTask();
        cancelled.cancel(false);
        BaseTask output2 = new BaseTask();
        // Cancelling the input makes run cancel the output instead of calling the function.
        new DispatchRunnable(cancelled, output2, exclaim, 0).run();
        assertTrue(output2.isCancelled());

        IOException cause = new IOException("no input");
        BaseTask failed = new BaseTask();
        // m completes the future with an exception; that exception must reach the output as the
        // same instance.
        failed.m(cause);
        BaseTask output3 = new BaseTask();
        new DispatchRunnable(failed, output3, exclaim, 0).run();
        assertSame(cause, failure(output3));

        IllegalStateException thrown = new IllegalStateException("bad function");
        BaseTask output4 = new BaseTask();
        // An exception thrown by the function itself fails the output with that exception.
        new DispatchRunnable(input, output4, (com.google.common.util.concurrent.AsyncFunction<Object, Object>) v -> { throw thrown; }, 0).run();
        assertSame(thrown, failure(output4));
    }

    @Test
    public void pendingTaskRunsUnlessCancelledAndItsFailureFailsTheFuture() throws Exception {
        int[] runs = {0};
        // The future is completed with this result object once the task body has run.
        Y1_2 result = new Y1_2(0);
        BaseTask future = new BaseTask();
        // After the body runs once, the future holds result by identity.
        new DispatchRunnable(future, task(() -> runs[0]++), result).run();
        assertSame(result, future.get());

        BaseTask cancelled = new BaseTask();
        cancelled.cancel(false);
        // A cancelled future skips the body, so the run count stays at 1.
        new DispatchRunnable(cancelled, task(() -> runs[0]++), result).run();
        assertEquals(1, runs[0]);

        RuntimeException boom = new RuntimeException("task failed");
        BaseTask failing = new BaseTask();
        // An exception from the body fails the future with that exception instead of escaping run.
        new DispatchRunnable(failing, task(() -> { throw boom; }), result).run();
        assertSame(boom, failure(failing));
    }

    /**
     * Wraps a body in a PendingTask with a session stub; the null arguments are not used by these
     * tests.
     */
    private static PendingTask task(Runnable body) {
        // The stub's nulls mean only the body matters to the dispatcher here.
        return new PendingTask(new app.logging.SessionStub(null, null, null), null, body);
    }

    @Test
    public void audioTrackReleaseCountsDownTheSharedExecutor() {
        // Release callbacks are posted through this main-looper handler, so they run only when the
        // looper drains.
        Handler handler = new Handler(Looper.getMainLooper());
        int[] released = {0};
        ReleaseListener listener = () -> released[0]++;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The static executor and counter simulate two tracks waiting to be released on the shared
        // executor.
        I0.D_2.s = executor;
        I0.D_2.t = 2;
        // Selector 5 releases a track and lowers the counter from 2 to 1; the executor keeps
        // running.
        new DispatchRunnable(newTrack(), handler, listener, 5).run();
        assertEquals(1, I0.D_2.t);
        assertFalse(executor.isShutdown());
        // The second release brings the counter to 0, which shuts the executor down and clears the
        // static field.
        new DispatchRunnable(newTrack(), handler, listener, 5).run();
        assertEquals(0, I0.D_2.t);
        assertNull(I0.D_2.s);
        assertTrue(executor.isShutdown());
        // Both release listener calls were queued on the main looper and run only here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, released[0]);
    }

    private static AudioTrack newTrack() {
        return new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                .setBufferSizeInBytes(4096).build();
    }

    @Test
    public void httpGetBuildsTheSharedClientOnce() throws Exception {
        // Port 0 lets the system pick a free loopback port; the server answers "got " plus the
        // request path.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Closing the exchange ends the response after the body is written.
        server.createContext("/", exchange -> {
            byte[] body = ("got " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
            L7.j_2 callback = new L7.j_2() {
                @Override public void a(String body) { bodies.add(body); }
                @Override public void b(IOException e) { bodies.add("failed " + e); }
            };
            E5.i owner = new E5.i();
            // The URL is built from the port the server actually bound.
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Selector 8 creates the client on the owner if needed and delivers the body to the
            // callback asynchronously.
            new DispatchRunnable(owner, base + "/one", callback, 8).run();
            Object client = owner.a;
            assertNotNull(client);
            assertEquals("got /one", bodies.poll(10, TimeUnit.SECONDS));
            new DispatchRunnable(owner, base + "/two", callback, 8).run();
            // The second request reuses the same client instance stored in owner.a.
            assertSame(client, owner.a);
            // poll waits up to 10 seconds for each body, since the callback runs off the test
            // thread.
            assertEquals("got /two", bodies.poll(10, TimeUnit.SECONDS));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void browserItemKeepsAFailedBitmapAsNone() throws Exception {
        BaseTask failedBitmap = new BaseTask();
        failedBitmap.m(new IOException("no artwork"));
        BaseTask result = new BaseTask();
        // Selector 9 builds a browser item from the media item once the bitmap future completes,
        // even if it failed.
        new DispatchRunnable(failedBitmap, result, new MediaItem.Builder().setMediaId("st1").build(), 9).run();
        MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) result.get();
        assertEquals("st1", item.getMediaId());
        // A failed artwork future yields an item with no icon instead of a failed result.
        assertNull(item.getDescription().getIconBitmap());

        Bitmap artwork = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        BaseTask bitmap = new BaseTask();
        bitmap.l(artwork);
        BaseTask result2 = new BaseTask();
        // When the bitmap succeeds, that same bitmap becomes the item's icon.
        new DispatchRunnable(bitmap, result2, new MediaItem.Builder().setMediaId("st1").build(), 9).run();
        assertSame(artwork, ((MediaBrowserCompat.MediaItem) result2.get()).getDescription().getIconBitmap());
    }

    @Test
    public void unsubscribeOnlyWhenAllowedDropsTheSubscriptionOnResult() {
        List<String> asked = new ArrayList<>();
        BaseTask done = new BaseTask();
        // The callback records which parent is unsubscribed and returns a future the test
        // completes by hand.
        SessionPlayerHandler library = new SessionPlayerHandler(new SessionPlayerHandler.Callback() {
            public BitmapFuture onUnsubscribe(Object session, ControllerRecord controller, String parentId) {
                asked.add(parentId);
                return done;
            }
            public BitmapFuture onGetItem(Object session, ControllerRecord controller, String mediaId) { return null; }
            public BitmapFuture onSubscribe(Object session, ControllerRecord controller, String parentId, Object params) { return null; }
        }, "session", new Handler(Looper.getMainLooper()), null);
        SessionManager manager = new SessionManager(library);
        ControllerRecord controller = new ControllerRecord(new N1.Q_2("car"), new ControllerKey());
        library.I.put("stations", controller);
        library.J.put(controller.controllerKey, "stations");

        // Selector 10 checks the controller's allowed commands first; without any, the callback is
        // never asked.
        new DispatchRunnable(manager, controller, "stations", 10).run();
        assertTrue(asked.isEmpty());

        // Allowing command code 50002 for this controller lets the unsubscribe reach the callback.
        manager.connectedControllers.commands.put(controller, Set.of(50002));
        new DispatchRunnable(manager, controller, "stations", 10).run();
        assertEquals(List.of("stations"), asked);
        assertTrue(library.I.containsEntry("stations", controller));
        // The subscription remains until the returned future completes; completing it removes the
        // entry from both maps.
        done.l("ok");
        assertFalse(library.I.containsEntry("stations", controller));
        assertFalse(library.J.containsEntry(controller.controllerKey, "stations"));
    }

    /** A controller implementation that keeps the commands sent. */
    private static final class Controller implements w_2 {
        /**
         * a() reports whether the controller is connected; when it is false, nothing is sent.
         */
        boolean connected = true;
        final List<U1_2> available = new ArrayList<>();
        final List<U1_2> sent = new ArrayList<>();

        @Override public boolean a() { return connected; }
        /**
         * The available commands are given as a PlayerCommands built from the available list.
         */
        @Override public PlayerCommands b() { return new PlayerCommands(H6.U_2.t(available)); }
        /**
         * Each sent command is recorded and answered with an immediately completed result.
         */
        @Override public BitmapFuture f(U1_2 command) {
            sent.add(command);
            // An immediate result keeps sending synchronous, so no looper draining is needed.
            return app.concurrent.BitmapFutures.immediate(new Y1_2(0));
        }
    }

    @Test
    public void customCommandIsSentOnlyWhenAvailableOrPredefined() {
        // Only "favourite" is listed as available, so "unknown" must be refused.
        Controller impl = new Controller();
        impl.available.add(new U1_2("favourite", Bundle.EMPTY));
        ResultFuture controller = new ResultFuture(impl, Looper.getMainLooper());
        Bundle extras = new Bundle();
        // This action is not in the available list but is still sent, which matches the test's
        // predefined case.
        String predefined = "androidx.media3.session.command.SHUFFLE";
        // The three actions are sent in order, so "favourite" and the predefined action appear in
        // that order.
        for (String action : new String[] {"favourite", "unknown", predefined}) {
            new DispatchRunnable(new MediaSessionService(null, null), controller, action, extras).run();
        }
        // Two of the three are sent: the available one and the predefined one.
        assertEquals(2, impl.sent.size());
        assertEquals("favourite", impl.sent.get(0).b);
        assertSame(extras, impl.sent.get(0).c);
        assertEquals(predefined, impl.sent.get(1).b);

        // Once disconnected, neither an available nor a predefined command is sent.
        impl.connected = false;
        new DispatchRunnable(new MediaSessionService(null, null), controller, "favourite", extras).run();
        new DispatchRunnable(new MediaSessionService(null, null), controller, predefined, extras).run();
        assertEquals(2, impl.sent.size());
    }

    @Test
    public void schedulingTellsTheCallbackWhetherTheEventWasStored() {
        // The event store uses a fixed clock of 1000 ms and an in-memory database that the test
        // queries afterwards.
        x5.h store = new x5.h(new x5.a_2(10_000_000L, 80), () -> 1000L, () -> "ro.app");
        // Only the backend name "cct" resolves; any other name gets null from the lookup.
        v5.a_2 scheduler = new v5.a_2(name -> "cct".equals(name) ? new o5.b_2(java.util.Map.of()) : null, store, (ctx, attempt, force) -> { });
        q5.h event = new q5.h("log", 7, new q5.l_2(Encoding.of("json"), new byte[]{1}), 11L, 22L, java.util.Map.of());
        List<Exception> told = new ArrayList<>();
        // Storing the event for the known backend tells the callback null, meaning no error.
        new DispatchRunnable(scheduler, new q5.i("cct", null, Priority.HIGHEST), told::add, event).run();
        // The unknown backend makes the callback receive an IllegalArgumentException, and the
        // event is not stored.
        new DispatchRunnable(scheduler, new q5.i("none", null, Priority.HIGHEST), told::add, event).run();
        assertEquals(2, told.size());
        assertNull(told.get(0));
        assertTrue(told.get(1) instanceof IllegalArgumentException);
        // Only the first event was written, so the events table holds one row.
        assertEquals(1, store.a().compileStatement("SELECT COUNT(*) FROM events").simpleQueryForLong());
    }
}
