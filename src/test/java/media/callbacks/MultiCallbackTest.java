/*
 * Tests MultiCallback, which picks its behaviour from a kind number, in two areas. The first turns
 * batches of player event codes into android.media.metrics events reported on an EventState. The
 * second covers the session and controller branches. batch stores an EventTime for each code in
 * the collector and then calls updatePlaybackMetrics with those codes as flags; sent filters what
 * the state reported by event class. EventState gets Runnable::run as its executor, so work it
 * hands off runs on the test thread.
 */
package media.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.EventState;
import analytics.EventTime;
import analytics.MetricsCollector;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import org.robolectric.RuntimeEnvironment;
import app.logging.ConnectionHandler;
import app.logging.ControllerRecord;
import app.logging.LibrarySession;
import app.logging.PlaybackState;
import app.logging.PlayerCommands;
import app.logging.RatingAction;
import app.logging.ResultFuture;
import app.logging.ServiceCallback;
import app.logging.SessionStub;
import androidx.media3.common.MediaItem;
import app.media.SessionExtras;
import app.network.StateNotifier;
import collect.OverrideMap;
import common.DrmInitData;
import common.DrmSchemes;
import common.EventFlags;
import common.Format;
import androidx.media3.common.PlaybackException;
import common.Player;
import common.Timeline;
import common.TrackGroupRef;
import common.TrackGroupState;
import common.TrackOverride;
import common.TrackParameters;
import datasource.HttpStatusError;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import source.Chunk;
import source.Token;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    private final EventState state = new EventState(RuntimeEnvironment.getApplication(), Runnable::run, 1000L);
    private final MetricsCollector collector = new MetricsCollector();
    private final Player player = new Player();
    /**
     * A one-item timeline with media id "a"; every EventTime built in batch points into it.
     */
    private final Timeline timeline = new Timeline(new MediaItem.Builder().setMediaId("a").build());

    private void batch(Token token, int... events) {
        for (int event : events) {
            collector.eventTimes.put(event, new EventTime(timeline, token));
        }
        new MultiCallback(collector, player, 0).updatePlaybackMetrics(state, new EventFlags(events));
    }

    private <T> List<T> sent(Class<T> type) {
        List<T> events = new ArrayList<>();
        for (Object event : state.reported) {
            if (type.isInstance(event)) {
                events.add(type.cast(event));
            }
        }
        return events;
    }

    @Test
    public void metricsUpdateReportsDrmFormatsErrorsAndStates() {
        // StateNotifier is a shared instance, so the test sets it to 0 first to start from a known
        // value.
        StateNotifier.getInstance(RuntimeEnvironment.getApplication()).updateState(0);
        Token token = new Token(0, 0);
        Format video = new Format(720, new DrmInitData(java.util.UUID.randomUUID(), DrmSchemes.PLAYREADY_UUID));
        // The selected group holds the format carrying PlayReady init data. The first batch
        // reports a drm type of 2 and a track line for this format.
        player.tracks.groups.list.add(new TrackGroupState(new TrackGroupRef("v", 2, video), true));
        state.metricsBuilder = new PlaybackMetrics.Builder();
        // invoke 6 files the loaded format as pending video for the period's session
        new MultiCallback(new EventTime(timeline, token), new Chunk(video, 0, 2), 6).invoke(state);
        // The pending error, code 2004 with an HTTP 404 cause, is reported with code 5 and
        // sub-code 404, after which pendingError is null.
        state.pendingError = new PlaybackException("http", new HttpStatusError(404), 2004);
        player.playbackState = 3;
        player.playWhenReady = true;
        // After this batch of three codes, countedEvents is 1 and the state event reports 3 for a
        // ready player that is set to play.
        batch(token, 0, 2, 1011);

        assertEquals(2, state.metricsBuilder.build().getDrmType());
        assertEquals(1, state.countedEvents);
        assertNull(state.pendingError);
        assertSame(video, state.videoFormat);
        assertTrue(state.reported.contains("track 1 " + video + " 1"));
        PlaybackErrorEvent error = sent(PlaybackErrorEvent.class).get(0);
        assertEquals(5, error.getErrorCode());
        assertEquals(404, error.getSubErrorCode());
        assertEquals(3, sent(PlaybackStateEvent.class).get(0).getState());

        // the network type follows the observed state; a state event comes only on change
        StateNotifier.getInstance(RuntimeEnvironment.getApplication()).updateState(2);
        batch(token, 1011);
        assertEquals(2, sent(NetworkEvent.class).get(0).getNetworkType());
        assertEquals(1, sent(PlaybackStateEvent.class).size());

        // seeking outranks an error, an error outranks the player state
        player.playerError = new PlaybackException("x", null, 1000);
        batch(token, 10);
        // With a player error of code 1000 set, the reported state is 13. After that, seeking with
        // player state 2 and the error still set gives 5.
        assertEquals(13, sent(PlaybackStateEvent.class).get(1).getState());
        state.seeking = true;
        player.playbackState = 2;
        batch(token, 10);
        assertEquals(5, sent(PlaybackStateEvent.class).get(2).getState());

        // a later window finishes the session on a discontinuity; 1028 ends every session
        batch(new Token(0, 1), 11);
        assertTrue(state.reported.contains("ended session-0"));
        batch(new Token(0, 1), 1028);
        assertTrue(state.reported.contains("ended session-1"));
        assertTrue(state.tracker.sessions.isEmpty());
    }

    @Test
    public void drmErrorCodesAreMedia3s() {
        // media3 takes a frame too large for a content error (6003), reported as type 28
        int tooLarge = MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE;
        // The 6000 given to the exception is not what is reported; the sub-code keeps the MediaDrm
        // value unchanged.
        state.pendingError = new PlaybackException("drm", new MediaCodec.CryptoException(tooLarge, "too large"), 6000);
        batch(new Token(0, 0), 10);
        PlaybackErrorEvent error = sent(PlaybackErrorEvent.class).get(0);
        assertEquals(28, error.getErrorCode());
        assertEquals(tooLarge, error.getSubErrorCode());
    }

    @Test
    public void sessionBranchesDecide() throws Exception {
        PlaybackState wrapper = new PlaybackState(null);
        LibrarySession legacy = new LibrarySession(null);
        SessionStub stub = new SessionStub(legacy, wrapper, "session");
        // legacy and stub point at each other. handler reaches the stub only through a
        // WeakReference, and the local stub variable keeps the stub alive for the whole test.
        legacy.stub = stub;
        ConnectionHandler handler = new ConnectionHandler();
        handler.sessionRef = new WeakReference<>(stub);

        // accept 19: an override moves to the player's group of the same id and type; others stay
        TrackGroupRef old = new TrackGroupRef("g", 2), current = new TrackGroupRef("g", 2, new Format(1, null)), gone = new TrackGroupRef("x", 1);
        handler.info.trackGroups.put("g", current);
        OverrideMap overrides = new OverrideMap();
        overrides.put("g", new TrackOverride(old, List.of(0)));
        overrides.put("x", new TrackOverride(gone, List.of(1)));
        new MultiCallback(handler, new TrackParameters(overrides), 19).accept(wrapper);
        assertSame(current, ((TrackOverride) wrapper.trackSelectionParameters.overrides.get("g")).group);
        assertSame(gone, ((TrackOverride) wrapper.trackSelectionParameters.overrides.get("x")).group);

        // accept 20: a released session takes no play request
        ControllerRecord record = new ControllerRecord(null, null);
        stub.released = true;
        new MultiCallback(handler, record, 20).accept(wrapper);
        assertTrue(stub.playRequests.isEmpty());

        // a released session answers -100 without calling the wrapped action
        RatingAction never = (s, r, q) -> { throw new AssertionError(); };
        Object released = new MultiCallback(never, null, 24).setRatingAsync(stub, record, 1);
        assertEquals(-100, ((M1.Y1_2) ((java.util.concurrent.Future) released).get()).a);

        // removing a queue item: only with COMMAND_GET_TIMELINE, only the first window with the id
        wrapper.items.addAll(List.of(new MediaItem.Builder().setMediaId("a").build(), new MediaItem.Builder().setMediaId("b").build(), new MediaItem.Builder().setMediaId("b").build()));
        new MultiCallback(legacy, new app.compat.MediaItemInfo("b", null), 18).handleRemoveItem(record);
        assertEquals(3, wrapper.items.size());
        wrapper.commands.add(17);
        new MultiCallback(legacy, new app.compat.MediaItemInfo("b", null), 18).handleRemoveItem(record);
        assertEquals(List.of("a", "b"), List.of(wrapper.items.get(0).mediaId, wrapper.items.get(1).mediaId));
    }

    @Test
    public void controllerCommandsChangeNotifiesOnlyOnChange() {
        ServiceCallback controller = new ServiceCallback();
        controller.connected = true;
        // The listener records, in order, which of the owner's callbacks fire.
        controller.owner = new ResultFuture(null, android.os.Looper.getMainLooper());
        List<String> heard = new ArrayList<>();
        controller.owner.listener = new ResultFuture.Listener() {
            public void onCommandsChanged() { heard.add("commands"); }
            public void onLayoutChanged() { heard.add("layout"); }
        };
        controller.baseExtras = new SessionExtras(1, 2);
        // The controller starts with base extras (1, 2) and one custom layout button. The first
        // apply, with extras (2, 3), makes the player listener hear [2], then fires both commands
        // and layout.
        controller.customLayout.add(new ServiceCallback.CommandButton(2));
        controller.listeners.listeners.add((app.logging.PlayerTask.CommandsListener) c -> heard.add("player " + c));

        new MultiCallback(new PlayerCommands(), new SessionExtras(2, 3), 0).applyPlayerState(controller);
        assertEquals(List.of("player [2]", "commands", "layout"), heard);
        // The same request again changes nothing, so no listener fires and heard stays at three
        // entries.
        new MultiCallback(new PlayerCommands(), new SessionExtras(2, 3), 0).applyPlayerState(controller);
        assertEquals(3, heard.size());
        // a new request that merges to the same extras changes nothing the listeners hear of but the commands
        new MultiCallback(new PlayerCommands(50000), new SessionExtras(2), 0).applyPlayerState(controller);
        assertEquals(List.of("player [2]", "commands", "layout", "commands"), heard);
    }
}
