/*
 * Exercises TaskDispatcher, whose constructor takes three values and a kind number, and whose
 * methods each serve one use. These are: writing an event to a database-backed store and
 * scheduling it, reading events back from a cursor, building client metrics from dropped-event
 * rows, collapsing tracked events, sending a tracked event, saving a messaging token, notifying
 * controllers, forwarding discarded media data and building text track infos. The store tests
 * share three helpers that build the x5.h instance, persist one event and count table rows. The
 * scheduler lambda logs every scheduling call into scheduled.
 */
package events.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import app.notification.A0_2;
import app.notification.Preferences;
import app.notification.TelnoTec;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ro.miledex.frecventa.RadioAutoHarness;
import ro.miledex.frecventa.RadioHarness;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private final List<String> scheduled = new ArrayList<>();
    /**
     * Every persist and read uses this context. Its first argument, "cct", is what the scheduler
     * lambda prints.
     */
    private final q5.i context = new q5.i("cct", new byte[]{1, 2}, Priority.HIGHEST);

    private x5.h store(long maxBytes, int maxBlob) {
        // The first supplier returns 1000L on each call, and that value later appears as the
        // metrics window start. "ro.app" comes back as appNamespace.
        return new x5.h(new x5.a_2(maxBytes, maxBlob), () -> 1000L, () -> "ro.app");
    }

    private long persist(x5.h store, String name, byte[] payload) {
        // The lambda joins ctx.a, attempt and force into one string, so "cct1false" records a
        // single call with attempt 1 and force false.
        v5.a_2 scheduler = new v5.a_2(null, store, (ctx, attempt, force) -> scheduled.add(ctx.a + attempt + force));
        q5.h event = new q5.h(name, 7, new q5.l_2(Encoding.of("json"), payload), 11L, 22L, Map.of("k", "v"));
        new TaskDispatcher(scheduler, context, event, 17).execute();
        // Returns the events row count after the write, so a dropped event shows up as no change
        // in the count.
        return count(store, "events");
    }

    private static long count(x5.h store, String table) {
        return store.a().compileStatement("SELECT COUNT(*) FROM " + table).simpleQueryForLong();
    }

    @Test
    public void storedEventsChunkLargePayloadsAndReadBackWhole() {
        x5.h store = store(10_000_000L, 4);
        // With maxBlob 4, the 4-byte and 10-byte payloads end up as two events but three
        // event_payloads rows in all. Each write adds exactly one entry to scheduled.
        assertEquals(1, persist(store, "log", new byte[]{1, 2, 3, 4}));
        assertEquals(2, persist(store, "log", new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}));
        assertEquals(Arrays.asList("cct1false", "cct1false"), scheduled);
        // Both events use the same context and share one transport_contexts row; each event gets
        // one event_metadata row from its single "k" entry.
        assertEquals(1, count(store, "transport_contexts"));
        assertEquals(3, count(store, "event_payloads"));
        assertEquals(2, count(store, "event_metadata"));

        ArrayList<x5.b_2> read = new ArrayList<>();
        Cursor cursor = store.a().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline FROM events ORDER BY _id", null);
        // Reading back returns the 10-byte payload whole, together with its "json" encoding, the 7
        // and 11 given at persist time, and the dispatcher's context.
        new TaskDispatcher(store, read, context, 19).apply_2(cursor);
        assertEquals(2, read.size());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, read.get(0).event.c.b);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, read.get(1).event.c.b);
        assertEquals("json", read.get(1).event.c.a.getName());
        assertEquals(Integer.valueOf(7), read.get(1).event.b);
        assertEquals(11L, read.get(1).event.d);
        assertEquals(context, read.get(1).context);
    }

    @Test
    public void fullStoreDropsTheEventAndCountsItCacheFull() {
        // maxBytes of 1 leaves no room, so the event is not written. log_event_dropped instead
        // gets one row for source "log" with reason 2, which the test name calls cache full, and a
        // count of 1.
        x5.h store = store(1L, 80);
        assertEquals(0, persist(store, "log", new byte[]{1}));
        Cursor c = store.a().rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null);
        c.moveToFirst();
        assertEquals("log", c.getString(0));
        assertEquals(2, c.getInt(1));
        assertEquals(1, c.getLong(2));
        c.close();
    }

    @Test
    public void clientMetricsGroupDroppedCountsBySourceAndReason() {
        x5.h store = store(10_000_000L, 80);
        store.w(3, t5.c_2.MESSAGE_TOO_OLD, "a");
        store.w(2, t5.c_2.SERVER_ERROR, "a");
        // This raw row carries reason 9 and comes back as REASON_UNKNOWN under source "b".
        store.a().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[]{"b", 9, 5});
        la.a_2 builder = new la.a_2();
        builder.A_3 = new ArrayList<>();
        Cursor cursor = store.a().rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY reason", null);
        // The cursor is ordered by reason, so source "a" lists MESSAGE_TOO_OLD first and then the
        // entry with count 2.
        t5.a_2 metrics = (t5.a_2) new TaskDispatcher(store, new HashMap<>(), builder, 20).apply_2(cursor);
        Map<String, List<t5.d_2>> bySource = new HashMap<>();
        for (t5.e_2 source : metrics.logSources) bySource.put(source.logSource, source.dropped);
        assertEquals(t5.c_2.MESSAGE_TOO_OLD, bySource.get("a").get(0).reason);
        assertEquals(2, bySource.get("a").get(1).count);
        assertEquals(t5.c_2.REASON_UNKNOWN, bySource.get("b").get(0).reason);
        assertEquals(1000L, metrics.window.start);
        assertEquals(x5.a_2.f.a, metrics.globalMetrics.storage.maxBytes);
        assertTrue(metrics.globalMetrics.storage.currentBytes > 0);
        assertEquals("ro.app", metrics.appNamespace);
    }

    private static JSONObject event(String type, String collapsing, long ageDays, long allTime) throws Exception {
        // actionDate is the current time minus ageDays whole days, so every age is relative to the
        // moment the test runs.
        JSONObject e = new JSONObject().put("type", type).put("actionDate", System.currentTimeMillis() - ageDays * 86400000L);
        if (collapsing != null) e.put("collapsing", collapsing);
        if (allTime > 0) e.put("occurrences", new JSONObject().put("allTime", allTime));
        return e;
    }

    @Test
    public void trackedEventsCollapseCountOccurrencesAndKeepTheNewest() throws Exception {
        // Stored entries: a collapsed "last" open with allTime 4, plain opens aged 200, 5 and 2
        // days, an "@app" "last" entry and a "buy" "campaign" entry. The new event is a plain open
        // at age 0, and the 200-day open is missing from the result.
        List<JSONObject> stored = new ArrayList<>(Arrays.asList(
                event("open", "last", 0, 4), event("open", null, 200, 0), event("open", null, 5, 0),
                event("open", null, 2, 0), event("@app", "last", 1, 0), event("buy", "campaign", 1, 0)));
        s3.u_2 occurrences = new s3.u_2();
        ArrayList result = new TaskDispatcher("open", event("open", null, 0, 0), occurrences, 0).collapseEvents(stored);
        // kept: @app last, the new "last" copy, buy campaign, then uncollapsed 5d, 2d and the new one
        assertEquals(6, result.size());
        assertEquals("@app", ((JSONObject) result.get(0)).getString("type"));
        assertEquals("last", ((JSONObject) result.get(1)).getString("collapsing"));
        assertEquals(5, occurrences.a);
        assertEquals(1, occurrences.b);
        assertEquals(2, occurrences.c);
        assertEquals(3, occurrences.d);
        // The new event, last in the list, carries allTime 5: the stored collapsed copy's 4 plus
        // one.
        assertEquals(5, ((JSONObject) result.get(5)).getJSONObject("occurrences").getLong("allTime"));

        int max = A0_2.e;
        // A0_2.e is static, so it is restored in finally. With it set to 2, only the 2-day and new
        // plain opens stay, giving 5 entries, and the stored 2-day object is kept as the same
        // instance.
        A0_2.e = 2;
        try {
            result = new TaskDispatcher("open", event("open", null, 0, 0), new s3.u_2(), 0).collapseEvents(stored);
            assertEquals(5, result.size());
            assertSame(stored.get(3), result.get(3));
        } finally {
            A0_2.e = max;
        }
    }

    @Test
    public void trackedEventGoesOutForTheStoredUserOnlyWhenTheAllowListPermitsIt() throws Exception {
        TelnoTec.attach(RuntimeEnvironment.getApplication());
        Preferences.put("__user_id", "user-7");
        JSONObject body = new JSONObject().put("type", "open");
        // The two dispatchers differ only in the allow-list flag. False sends nothing, while true
        // sends one request to /events for the stored user, with the event JSON as the inner body.
        new TaskDispatcher("open", new JSONObject(), body, 0).e(new q9.k_2(Set.of("open"), false));
        new TaskDispatcher("open", new JSONObject(), body, 0).e(new q9.k_2(Set.of("open"), true));
        RadioHarness.INSTANCE.runUntil("the event sent", 5_000, () -> !TelnoTec.outbox.isEmpty());
        JSONObject sent = TelnoTec.outbox.get(0);
        assertEquals("/events user-7 {\"type\":\"open\"}", sent.getString("path") + " " + sent.getString("userId") + " "
                + sent.getJSONObject("body").getString("body"));
        // The pause lets any late send from the first dispatcher reach the outbox before its size
        // is checked.
        Thread.sleep(100);
        assertEquals(1, TelnoTec.outbox.size());
    }

    @Test
    public void theMessagingTokenSavedForTheSenderIsTheOneGiven() throws Exception {
        RadioAutoHarness.Companion.startFirebase();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        // then saves "token-1" for the app's own sender id, and the same string is read back from
        // messaging.
        new TaskDispatcher(sender, messaging, null, 0).then("token-1");
        assertEquals("token-1", messaging.a());
    }

    @Test
    public void childrenChangeReachesOnlySubscribedControllers() throws Exception {
        app.logging.SessionPlayerHandler library = new app.logging.SessionPlayerHandler(null, null, null, null);
        app.logging.ControllerKey subscribed = new app.logging.ControllerKey();
        app.logging.ControllerKey other = new app.logging.ControllerKey();
        library.J.put(subscribed, "root");
        M1.j0_2 params = new M1.j0_2(null);
        // Only the controller mapped to "root" in library.J gets "root" in changedParents; the
        // unmapped one gets nothing.
        new TaskDispatcher("root", library, params, 0).b(subscribed, 1);
        new TaskDispatcher("root", library, params, 0).b(other, 2);
        assertEquals(Arrays.asList("root"), subscribed.changedParents);
        assertTrue(other.changedParents.isEmpty());
    }

    @Test
    public void discardedUpstreamDataReachesTheListenerWithTheDispatchersWindow() {
        source.Token periodId = new source.Token(2, 9L);
        source.Chunk loadData = new source.Chunk(null, 0, 1);
        List<Object> told = new ArrayList<>();
        // withParameters fixes window 3, and accept hands that window to the handler's f together
        // with the same period id and load data objects.
        new TaskDispatcher(new androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher().withParameters(3, null), periodId, loadData, 0)
                .accept(new source.Handler() {
                    @Override
                    public void dispatch(int windowIndex, source.Token id, source.Chunk chunk) {
                    }

                    @Override
                    public void f(int windowIndex, source.Token id, source.Chunk data) {
                        told.add(windowIndex);
                        told.add(id);
                        told.add(data);
                    }
                });
        assertEquals(Arrays.asList(3, periodId, loadData), told);
    }

    @Test
    public void oneTextTrackInfoIsBuiltPerTrackOfTheGroup() {
        androidx.media3.common.TrackGroup group = new androidx.media3.common.TrackGroup(
                new androidx.media3.common.Format.Builder().build(), new androidx.media3.common.Format.Builder().build());
        X0.j_2 parameters = new X0.j_2();
        // f builds one info per track of the group. For track 1, support is 3, taken from position
        // 1 of the support array, the renderer index is 1, and both language strings and the
        // parameters are passed through unchanged.
        H6.E0_2 infos = new TaskDispatcher("en", parameters, "ro", 0).f(1, group, new int[]{4, 3});
        assertEquals(2, infos.size());
        X0.m_2 second = (X0.m_2) infos.get(1);
        assertEquals(1, second.rendererIndex);
        assertSame(group, second.group);
        assertEquals(1, second.trackIndex);
        assertSame(parameters, second.parameters);
        assertEquals(3, second.support);
        assertEquals("en", second.audioLanguage);
        assertEquals("ro", second.captioningLanguage);
    }
}
