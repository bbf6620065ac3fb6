/*
 * Lets one object serve as many different callback interfaces. It holds a target, an argument and
 * an integer kind. The interface method being called picks the behaviour, and in methods that
 * switch on kind, the kind narrows it further. Target and argument are cast to the types that
 * branch expects. The work covers several areas: deciding whether a cached remote-config entry can
 * answer a request, forwarding media-controller commands, and removing queue items or setting
 * ratings on a media session. It also turns batches of player events into playback, error, network
 * and format metrics; records in-app click events; merges item batches; and starts or stops
 * frame-timing observation as tracing state changes. Some instances build others: apply creates a
 * kind-3 instance whose run reduces the merged batch, and invoke kind 6 fills pending format
 * updates that updatePlaybackMetrics later uses.
 */
package media.callbacks;

import actions.ActionContext;

import analytics.EventBuilders;
import analytics.EventState;
import analytics.EventTime;
import analytics.MetricsCollector;
import analytics.StateTracker;
import analytics.TrackerEntry;

import app.logging.ConnectionHandler;
import app.logging.ConnectionParams;
import app.logging.ControllerBinder;
import app.logging.ControllerCallbacks;
import app.logging.ControllerRecord;
import app.logging.ControllerStub;
import app.logging.ControllerTask;
import app.logging.Invoker;
import app.logging.LibrarySession;
import app.logging.PlaybackState;
import app.logging.PlayerAction;
import app.logging.PlayerCommands;
import M1.Y1_2;
import app.logging.PlayerTask;
import app.logging.RatingAction;
import M1.t1_2;
import app.logging.RemoveItemCallback;
import app.logging.ResultFuture;
import app.logging.ServiceCallback;
import app.logging.SessionCommands;
import app.logging.SessionStub;
import app.logging.SurfaceHolder;

import app.network.ErrorCallback;
import app.network.FutureTransforms;
import app.network.InitTask;
import app.network.ItemConsumer;
import app.network.MediaLog;
import app.network.MetricsCompat;
import app.network.ResultCallback;
import app.network.StateNotifier;

import app.notification.ActionTracker;
import app.notification.TelnoTec;

import app.futures.BitmapFuture;

import audio.CodecError;
import audio.VideoFrameError;

import com.google.common.base.Preconditions;

import clock.Clock;

import collect.CommandList;
import collect.ListCursor;
import collect.OverrideMap;

import common.DrmInitData;
import common.DrmSchemes;
import common.EventFlags;
import common.Format;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import common.ParamsSource;
import androidx.media3.common.PlaybackException;
import common.PlaybackSpeed;
import common.Player;
import androidx.media3.common.Player.Listener;
import common.Rating;
import app.media.SessionExtras;
import common.Timeline;
import common.TimelineWindow;
import common.TrackGroupRef;
import common.TrackGroupState;
import common.TrackOverride;
import common.TrackParameters;
import common.TrackParametersBuilder;
import common.Tracks;
import common.UnsupportedFormatError;

import config.ConfigCallback;
import config.ConfigRequest;
import config.ConfigStore;
import config.FallbackResult;
import config.RemoteConfig;
import config.ValidResult;

import datasource.ContentError;
import datasource.FileError;
import datasource.HttpError;
import datasource.HttpStatusError;
import datasource.ManifestError;

import decoder.AudioSinkError;
import decoder.DecoderError;

import display.DisplayHandler;

import drm.DrmLicenseError;
import drm.DrmSessionError;
import drm.UnsupportedDrmException;

import errors.ErrorInfo;

import events.store.TaskDispatcher;

import failures.UnsupportedTracingState;

import errors.Unreachable;

import formats.FormatRenderer;

import functions.Consumer;
import functions.Function;

import app.concurrent.BitmapFutures;

import holders.SessionHolder;

import inapp.InAppHandler;

import kotlin.jvm.internal.Intrinsics;

import app.compat.MediaItemInfo;

import messages.Action;

import model.ActionRecord;
import model.Item;
import model.ItemBatch;

import observe.Observer;

import options.DisplayOptions;

import pipeline.Pipeline;
import pipeline.Step;

import playback.RendererFailure;

import reducers.StateReducer;

import renderer.Renderer;
import renderer.RendererFactory;

import schedulers.Schedulers;

import source.Chunk;
import source.Handler;
import source.RendererProvider;
import source.Token;
import source.UnsupportedRenderer;

import tasks.TargetTask;

import updates.PendingUpdate;

import android.app.Activity;
import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.facebook.react.devsupport.InspectorFlags;
import com.facebook.react.devsupport.inspector.FrameTimingsObserver;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.telnotec.sdk.inappmessaging.InAppMessagingDisplay;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Each instance is useful only through the interface methods that match its kind. Calling a method
 * whose casts don't fit the stored target and argument throws ClassCastException when the call is
 * made, not at construction.
 */
public final class MultiCallback implements Function, Consumer, TracingStateListener, ResultCallback, ErrorCallback, ConfigCallback, ControllerTask, RemoveItemCallback, Invoker, ItemConsumer, RatingAction, RendererFactory, Observer, DisplayHandler, InAppMessagingDisplay {
    /**
     * Chooses the branch in accept, dispatchToSession, handleRemoveItem, setRatingAsync,
     * applyPlayerState, invoke and run. In each of these, any value not named in a case falls into
     * the default branch. The other interface methods ignore kind.
     */
    public final int kind;
    /**
     * The object each branch acts on, fixed at construction. The two-argument constructor stores a
     * Rating here, and the three-argument one stores whatever the caller's kind expects.
     */
    public final Object target;
    public final Object argument;

    /**
     * The argument order is target, argument, kind. This is the reverse of the field order, so
     * callers must pass kind last.
     */
    public MultiCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Either completes the request from the cached entry or starts a fetch. It weighs three
     * things: a block window held in store.blockedUntil, whether the key is missing from the
     * entry, and whether the entry has expired by store-wide or per-entry age limits.
     */
    @Override
    public void loadIfFresh(RemoteConfig entry, String key) {
        ConfigStore store = (ConfigStore) target;
        ConfigRequest request = (ConfigRequest) argument;
        // Acts as a null check: a null store throws NullPointerException here, before any
        // timestamps are read.
        store.getClass();
        Date now = Clock.now();
        long age;
        // A negative age means blockedUntil is still in the future. With no block the age is
        // Long.MAX_VALUE, so every age < 0 test below is false.
        if (store.blockedUntil != null) {
            age = now.getTime() - store.blockedUntil.getTime();
        } else {
            age = Long.MAX_VALUE;
        }
        // With no cached entry, an active block completes the request with nulls and fetches
        // nothing. Otherwise a fetch starts with no entry to fall back on.
        if (entry == null) {
            if (store.blockedUntil != null && age < 0L) {
                request.complete(null, null);
                return;
            }
            store.fetch(null, new FallbackResult(0, request));
            return;
        }
        Date fetchedAt = entry.fetchedAt;
        // A negative index means the requested key is absent from the cached entry's keys.
        int keyIndex = RemoteConfig.indexOf(entry.keys, key);
        int answer = 1;
        int zero = 0;
        int invalidKey;
        if (keyIndex < 0) {
            invalidKey = 1;
        } else {
            invalidKey = 0;
        }
        long sinceFetch = now.getTime() - fetchedAt.getTime();
        // A missing key only forces a refetch once missingKeyRetryDelay has passed since the
        // fetch. Example: fetched at 1000, delay 500, now 1200 gives 1500 > 1200, so the flag is
        // cleared. A fetch time in the future (sinceFetch < 0) also clears it.
        if (invalidKey != 0) {
            if (sinceFetch >= 0L) {
                long time = Clock.now().getTime();
                if (fetchedAt.getTime() + entry.missingKeyRetryDelay > time) {
                    invalidKey = 0;
                }
            } else {
                invalidKey = 0;
            }
        }
        int expired;
        // The entry expires when it is older than store.maxAge. It also expires when its own ttl
        // is positive and now is past fetchedAt + ttl. A ttl of zero or less sets no per-entry
        // limit. Example: maxAge one hour, fetched ten minutes ago, ttl five minutes gives
        // expired.
        if (sinceFetch <= store.maxAge) {
            long d = entry.ttl;
            if (d <= 0L || Clock.now().getTime() <= fetchedAt.getTime() + d) {
                expired = 0;
            } else {
                expired = 1;
            }
        } else {
            expired = 1;
        }
        // The net result is answer = 1 when the key counts as missing or the entry expired, and 0
        // when neither holds.
        if (invalidKey != 0 || expired == 0) {
            answer = invalidKey;
        }
        // A stale entry is still served while a block is active, meaning blockedUntil is set and
        // age is negative. A fresh entry is always served.
        if ((answer == 0 || store.blockedUntil == null || age >= 0L ? answer : zero) == 0) {
            request.complete(entry, null);
            return;
        }
        // Fetches with the stale entry attached, so a ValidResult has the cached value at hand
        // when handling the outcome.
        store.fetch(entry, new ValidResult(request, entry, 0));
    }

    /**
     * Applies the stored argument to the object passed in, which is a player for kinds 19, 20 and
     * 22 and a handler in the default branch.
     */
    @Override
    public void accept(Object o) {
        switch (kind) {
            // Rebinds track-selection overrides to the groups the connection currently knows
            // before setting them on the player.
            case 19: {
                ConnectionHandler handler = (ConnectionHandler) target;
                TrackParameters params = (TrackParameters) argument;
                PlaybackState player = (PlaybackState) o;
                OverrideMap overrides = params.overrides;
                // Parameters with no overrides go to the player unchanged, with no builder round
                // trip.
                if (!overrides.isEmpty()) {
                    // Re-add every override, pointing it at the player's current group with the same id and type
                    TrackParametersBuilder builder = params.buildUpon().clearOverrides();
                    Iterator iterator = overrides.values().iterator();
                    while (iterator.hasNext()) {
                        TrackOverride override = (TrackOverride) iterator.next();
                        TrackGroupRef ref = override.group;
                        TrackGroupRef current = (TrackGroupRef) handler.info.trackGroups.get(ref.id);
                        if (current != null && override.group.type == current.type) {
                            builder.addOverride(new TrackOverride(current, override.trackIndices));
                            continue;
                        }
                        // An override whose group id has no current entry, or whose current group
                        // has a different type, is re-added exactly as it was.
                        builder.addOverride(override);
                    }
                    params = builder.build();
                }
                player.setTrackSelectionParameters(params);
                break;
            }
            // Forwards a play request from the recorded controller. The false flag is passed
            // through to the session unchanged.
            case 20: {
                ConnectionHandler handler = (ConnectionHandler) target;
                ControllerRecord record = (ControllerRecord) argument;
                PlaybackState player = (PlaybackState) o;
                SessionStub stub = (SessionStub) handler.sessionRef.get();
                // A session that is gone or released ignores the play request.
                if (stub != null && !stub.isReleased()) {
                    stub.handleMediaControllerPlayRequest(record, false);
                    break;
                }
                break;
            }
            case 22: {
                ConnectionHandler handler = (ConnectionHandler) target;
                Surface surface = (Surface) argument;
                PlaybackState player = (PlaybackState) o;
                ((SessionStub) handler.sessionRef.get()).getClass();
                // The cast-and-getClass just above throws NullPointerException when the session
                // reference has been cleared, so the surface is only changed while a session
                // exists. A null surface detaches the video output and drops the stored holder.
                if (surface == null) {
                    player.setVideoSurfaceHolder(null);
                    handler.surfaceHolder = null;
                } else {
                    // The new holder is kept on the handler as well as given to the player, so a
                    // later null surface can clear it.
                    player.setVideoSurfaceHolder(handler.surfaceHolder = new SurfaceHolder(surface));
                }
                break;
            }
            // Hands the pending update's number and its payload, cast to a Token, to the handler
            // together with the stored chunk.
            default: {
                PendingUpdate pending = (PendingUpdate) target;
                Chunk chunk = (Chunk) argument;
                ((Handler) o).dispatch(pending.number, (Token) pending.payload, chunk);
                break;
            }
        }
    }

    /**
     * Merges the stored item into a copy of the incoming batch. It returns a Pipeline that stores
     * the merged batch, with a fallback callback. The incoming batch's list is never modified, but
     * the stored item's count can be.
     */
    @Override
    public Object apply(Object o) {
        ItemCollector collector = (ItemCollector) target;
        Item item = (Item) argument;
        ItemBatch batch = (ItemBatch) o;
        collector.getClass();
        // A fresh list holds copies of the batch's references, so replacing or appending below
        // leaves the caller's batch as it was.
        ItemBatch merged = new ItemBatch(0);
        (merged.items = new ArrayList<>()).addAll(batch.items);
        // An item with a null id never matches and is always appended.
        String key = item.id;
        int index = 0;
        // Replace an item with the same id, adding up the counts, or append the new item
        while (true) {
            if (index >= merged.items.size()) {
                merged.items.add(item);
                break;
            }
            Item existing = (Item) merged.items.get(index);
            // Only the first match by id is replaced, and the stored item takes on the summed
            // count. Example: batch [a:2, b:1] with item a:3 gives [a:5, b:1], and the item object
            // itself now has count 5.
            if (key != null && key.equals(existing.id)) {
                item.count += existing.count;
                merged.items.set(index, item);
                break;
            }
            index++;
        }
        ItemStore store = collector.store;
        store.getClass();
        StoreTask task = new StoreTask(store, merged, 0);
        Step step = new Step(2, task);
        // Kind 3 lands in run's default branch, which sets the collector's summary to
        // StateReducer.reduce of this merged batch.
        MultiCallback fallback = new MultiCallback(collector, merged, 3);
        return new Pipeline(step, Schedulers.EMPTY, fallback);
    }

    /**
     * Sends one setting to the session through the binder under the caller's controller stub. The
     * sequence number is passed through unchanged so replies can be matched.
     */
    @Override
    public void dispatchToSession(ControllerBinder binder, int sequence) throws RemoteException {
        switch (kind) {
            // Packs the speed and pitch into a Bundle under the PlaybackSpeed keys. A null speed
            // throws at getClass before the binder is called.
            case 8: {
                ServiceCallback callback = (ServiceCallback) target;
                PlaybackSpeed speed = (PlaybackSpeed) argument;
                ControllerStub legacy = callback.controllerStub;
                speed.getClass();
                Bundle bundle = new Bundle();
                bundle.putFloat(PlaybackSpeed.SPEED_KEY, speed.speed);
                bundle.putFloat(PlaybackSpeed.PITCH_KEY, speed.pitch);
                binder.setPlaybackParameters(legacy, sequence, bundle);
                break;
            }
            case 9: {
                ServiceCallback callback = (ServiceCallback) target;
                Surface surface = (Surface) argument;
                binder.setSurface(callback.controllerStub, sequence, surface);
                break;
            }
            // Kind 10 and the default both serialise their argument with toBundle. Kind 9 passes
            // the Surface object directly.
            case 10: {
                ServiceCallback callback = (ServiceCallback) target;
                ParamsSource source = (ParamsSource) argument;
                binder.setParams(callback.controllerStub, sequence, source.toBundle());
                break;
            }
            default: {
                ServiceCallback callback = (ServiceCallback) target;
                TrackParameters params = (TrackParameters) argument;
                binder.setTrackParameters(callback.controllerStub, sequence, params.toBundle());
                break;
            }
        }
    }

    /**
     * Runs on behalf of the recorded controller against the session's player. The kind chooses
     * between rating the current item, applying a player action, and removing a queue item by
     * media id.
     */
    @Override
    public void handleRemoveItem(ControllerRecord record) {
        switch (kind) {
            // Nothing is rated when the player has no current item. The callback's future is only
            // checked for null; it is not kept or returned.
            case 16: {
                LibrarySession session = (LibrarySession) target;
                Rating rating = (Rating) argument;
                SessionStub stub = session.stub;
                MediaItem mediaItemSource = stub.player.getCurrentItem();
                if (mediaItemSource != null) {
                    String mediaId = mediaItemSource.mediaId;
                    Preconditions.checkNotNull(stub.callback.onSetRating(stub.owner, stub.controllerInfo(record), mediaId, rating), "Callback.onSetRating must return non-null future");
                }
                break;
            }
            // The stored action is applied straight to the session's player with no command check
            // here.
            case 17: {
                LibrarySession session = (LibrarySession) target;
                ((PlayerAction) argument).applyTo(session.stub.player);
                break;
            }
            // Removes a queue item by media id. An empty or null id only logs a warning.
            default: {
                LibrarySession session = (LibrarySession) target;
                MediaItemInfo item = (MediaItemInfo) argument;
                session.getClass();
                String mediaId = item.mediaId;
                if (TextUtils.isEmpty(mediaId)) {
                    MediaLog.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                    break;
                } else {
                    PlaybackState player = session.stub.player;
                    // Command 17 must be available, because the id is matched by reading each
                    // timeline window.
                    if (player.isCommandAvailable(17)) {
                        Timeline currentTimeline = player.getCurrentTimeline();
                        TimelineWindow window = new TimelineWindow();
                        // Only the first window whose item id matches is removed. When no window
                        // matches, the queue is left unchanged.
                        for (int i = 0; i < currentTimeline.getWindowCount(); i++) {
                            if (TextUtils.equals(currentTimeline.getWindow(i, window, 0L).mediaItem.mediaId, mediaId)) {
                                player.removeMediaItem(i);
                                break;
                            }
                        }
                    } else {
                        MediaLog.warn("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Forwards the failure, together with the stored display object and layout listener, to a
     * static helper on the display class.
     */
    @Override
    public void onFailure(Serializable serializable) {
        com.telnotec.sdk.inappmessaging.display.InAppMessagingDisplay.a((com.telnotec.sdk.inappmessaging.display.InAppMessagingDisplay) target, (ViewTreeObserver.OnGlobalLayoutListener) argument, (Throwable) serializable);
    }

    /**
     * Forwards the message, options and time, along with the stored display and activity, to a
     * static helper. Its boolean result is returned as is.
     */
    @Override
    public boolean displayMessage(ActionRecord message, DisplayOptions options, long timeMs) {
        return com.telnotec.sdk.inappmessaging.display.InAppMessagingDisplay.f((com.telnotec.sdk.inappmessaging.display.InAppMessagingDisplay) target, (Activity) argument, message, options, timeMs);
    }

    /**
     * Always returns exactly one renderer. When the decoder factory supports the format, it is a
     * FormatRenderer around a newly created decoder; otherwise it is an UnsupportedRenderer for
     * that format.
     */
    @Override
    public Renderer[] createRenderers() {
        RendererProvider provider = (RendererProvider) target;
        Format format = (Format) argument;
        return new Renderer[]{provider.decoderFactory.supportsFormat(format) ? new FormatRenderer(provider.decoderFactory.createDecoder(format), null) : new UnsupportedRenderer(format)};
    }

    /**
     * Consumes one batch of flagged player events. It updates session tracking, then reports DRM
     * type, errors, format changes, network type and playback state. Events are emitted through
     * InitTask runs on the state's executor, and only for values that changed.
     */
    @Override
    public void updatePlaybackMetrics(Object o, EventFlags events) {
        MetricsCollector collector = (MetricsCollector) target;
        Player player = (Player) argument;
        EventState state = (EventState) o;
        SparseArray metricsArray = collector.eventTimes;
        // Snapshots the event time for each flagged id. An id with no recorded time throws at
        // getClass, before any state changes.
        SparseArray eventTimes = new SparseArray<>(events.flags.size());
        for (int i = 0; i < events.flags.size(); i++) {
            int eventId = events.eventAt(i);
            EventTime eventTime = (EventTime) metricsArray.get(eventId);
            eventTime.getClass();
            eventTimes.append(eventId, eventTime);
        }
        state.getClass();
        // An empty flag set skips all reporting, including the network and state checks.
        if (events.flags.size() != 0) {
            int index = 0;
            while (true) {
                int size = events.flags.size();
                int one = 1;
                if (index >= size) {
                    break;
                }
                int eventId = events.eventAt(index);
                EventTime eventTime = (EventTime) eventTimes.get(eventId);
                eventTime.getClass();
                // For a timeline change, each session is re-mapped onto the new timeline. A
                // session is dropped when re-mapping fails or it has finished by this event. A
                // dropped current session is finished first, and only sessions marked created
                // produce an ended callback.
                if (eventId == 0) {
                    StateTracker tracker = state.tracker;
                    synchronized (tracker) {
                        tracker.listener.getClass();
                        Timeline previousTimeline = tracker.timeline;
                        tracker.timeline = eventTime.timeline;
                        Iterator iterator = tracker.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            TrackerEntry entry = (TrackerEntry) iterator.next();
                            if (entry.updateTimeline(previousTimeline, tracker.timeline) && !entry.isFinishedAt(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            if (entry.id.equals(tracker.currentSessionId)) {
                                tracker.finishCurrent(entry);
                            }
                            if (entry.created) {
                                tracker.listener.onSessionEnded(eventTime, entry.id);
                            }
                        }
                        tracker.refreshSessions(eventTime);
                    }
                } else if (eventId == 11) {
                    StateTracker tracker = state.tracker;
                    int flag = state.discontinuityReason;
                    synchronized (tracker) {
                        tracker.listener.getClass();
                        if (flag != 0) {
                            one = 0;
                        }
                        Iterator iterator = tracker.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            TrackerEntry entry = (TrackerEntry) iterator.next();
                            if (entry.isFinishedAt(eventTime)) {
                                iterator.remove();
                                boolean equals = entry.id.equals(tracker.currentSessionId);
                                if (equals) {
                                    tracker.finishCurrent(entry);
                                }
                                if (entry.created) {
                                    if (one != 0 && equals) {
                                        boolean isFlagged = entry.active;
                                    }
                                    tracker.listener.onSessionEnded(eventTime, entry.id);
                                }
                            }
                        }
                        tracker.refreshSessions(eventTime);
                    }
                } else {
                    // Every other event id only refreshes the tracker's sessions for its event
                    // time.
                    state.tracker.updateSessions(eventTime);
                }
                index++;
            }
            // One timestamp is shared by every event emitted in this call, measured against
            // state.startTime.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Metrics are only updated once a metrics builder exists.
            if (events.flags.get(0)) {
                EventTime eventTime = (EventTime) eventTimes.get(0);
                eventTime.getClass();
                if (state.metricsBuilder != null) {
                    state.updateMetrics(eventTime.timeline, eventTime.periodId);
                }
            }
            // Searches the selected tracks in group order for the first one whose format carries
            // DRM init data.
            if (events.flags.get(2) && state.metricsBuilder != null) {
                // Report the DRM scheme of the first selected track that carries DRM data
                ListCursor trackIterator = player.getCurrentTracks().groups.listIterator(0);
                DrmInitData drmInit;
                outer: while (true) {
                    if (!trackIterator.hasNext()) {
                        drmInit = null;
                        break;
                    }
                    TrackGroupState group = (TrackGroupState) trackIterator.next();
                    for (int j = 0; j < group.length; j++) {
                        if (group.selected[j]) {
                            drmInit = group.trackGroup.formats[j].drmInitData;
                            if (drmInit != null) {
                                break outer;
                            }
                        }
                    }
                }
                if (drmInit != null) {
                    PlaybackMetrics.Builder builder = state.metricsBuilder;
                    // Schemes are checked in order, and the first one matching one of the three
                    // known UUIDs sets the type to 3, 2 or 6. When none match, the type is 1.
                    // Example: [unknown, PLAYREADY_UUID] skips index 0 and reports 2.
                    int k = 0;
                    while (true) {
                        int drmType;
                        if (k < drmInit.schemeCount) {
                            UUID uuid = drmInit.schemes[k].uuid;
                            if (uuid.equals(DrmSchemes.WIDEVINE_UUID)) {
                                drmType = 3;
                            } else if (uuid.equals(DrmSchemes.PLAYREADY_UUID)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(DrmSchemes.CLEARKEY_UUID)) {
                                    k++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        MetricsCompat.setDrmType(builder, drmType);
                        break;
                    }
                }
            }
            // Only counts this event; nothing is reported for it here.
            if (events.flags.get(1011)) {
                state.countedEvents++;
            }
            // A pending player error is turned into an error code and sub-code and reported once.
            // It is then cleared, so the same error is not sent again by a later batch.
            PlaybackException playerError = state.pendingError;
            // The value set here only survives for a playback state of 4. The checks further down
            // replace it in every other case.
            int stateCode;
            if (playerError == null) {
                stateCode = 11;
            } else {
                int code = playerError.errorCode;
                Context context = state.context;
                // The manifest and unsupported-format branch picks its code by whether the last
                // I/O error was a manifest load.
                int manifestError = state.ioErrorType == C.DATA_TYPE_MANIFEST ? 1 : 0;
                ErrorInfo errorInfo;
                // Code 1001 maps to (20, 0) before the cause is looked at.
                if (code == 1001) {
                    errorInfo = new ErrorInfo(20, 0);
                } else {
                    int typeCode;
                    int hasType;
                    // Only renderer failures of type 1 supply a format-support value for the
                    // non-IO branch below.
                    if (playerError instanceof RendererFailure) {
                        RendererFailure failure = (RendererFailure) playerError;
                        if (failure.type == 1) {
                            hasType = 1;
                        } else {
                            hasType = 0;
                        }
                        typeCode = failure.formatSupport;
                    } else {
                        typeCode = 0;
                        hasType = 0;
                    }
                    // The error must have a cause; a causeless error throws NullPointerException
                    // here.
                    Throwable cause = playerError.getCause();
                    cause.getClass();
                    if (cause instanceof IOException) {
                        // HTTP status failures keep the response code as the sub-code. Example:
                        // 404 gives (5, 404).
                        if (cause instanceof HttpStatusError) {
                            int httpCode = ((HttpStatusError) cause).responseCode;
                            errorInfo = new ErrorInfo(5, httpCode);
                        } else if (!(cause instanceof ManifestError) && !(cause instanceof UnsupportedFormatError)) {
                            boolean isNetwork = cause instanceof HttpError;
                            if (!isNetwork && !(cause instanceof ContentError)) {
                                if (code == 1002) {
                                    errorInfo = new ErrorInfo(21, 0);
                                } else if (cause instanceof DrmSessionError) {
                                    Throwable cause1 = cause.getCause();
                                    cause1.getClass();
                                    if (cause1 instanceof MediaDrm.MediaDrmStateException) {
                                        // The DRM diagnostic text is parsed to a numeric code.
                                        // Playback codes 6002 to 6005 map to 24, 28, 25 and 26,
                                        // and anything else maps to 27. The parsed code becomes
                                        // the sub-code.
                                        int drmErrorCode = FutureTransforms.parseErrorCode(((MediaDrm.MediaDrmStateException) cause1).getDiagnosticInfo());
                                        int errorType;
                                        switch (FutureTransforms.toPlaybackErrorCode(drmErrorCode)) {
                                            case 6002: errorType = 24; break;
                                            case 6003: errorType = 28; break;
                                            case 6004: errorType = 25; break;
                                            case 6005: errorType = 26; break;
                                            default: errorType = 27; break;
                                        }
                                        errorInfo = new ErrorInfo(errorType, drmErrorCode);
                                    } else if (cause1 instanceof MediaDrmResetException) {
                                        errorInfo = new ErrorInfo(27, 0);
                                    } else if (cause1 instanceof NotProvisionedException) {
                                        errorInfo = new ErrorInfo(24, 0);
                                    } else if (cause1 instanceof DeniedByServerException) {
                                        errorInfo = new ErrorInfo(29, 0);
                                    } else if (cause1 instanceof UnsupportedDrmException) {
                                        errorInfo = new ErrorInfo(23, 0);
                                    } else if (cause1 instanceof DrmLicenseError) {
                                        errorInfo = new ErrorInfo(28, 0);
                                    } else {
                                        errorInfo = new ErrorInfo(30, 0);
                                    }
                                } else if (cause instanceof FileError && cause.getCause() instanceof FileNotFoundException) {
                                    Throwable cause1 = cause.getCause();
                                    cause1.getClass();
                                    Throwable cause2 = cause1.getCause();
                                    if (cause2 instanceof ErrnoException && ((ErrnoException) cause2).errno == OsConstants.EACCES) {
                                        errorInfo = new ErrorInfo(32, 0);
                                    } else {
                                        errorInfo = new ErrorInfo(31, 0);
                                    }
                                } else {
                                    // Any other IO failure gives (9, 0).
                                    errorInfo = new ErrorInfo(9, 0);
                                }
                            } else if (StateNotifier.getInstance(context).getState() == 1) {
                                errorInfo = new ErrorInfo(3, 0);
                            } else {
                                // Otherwise the nested cause decides: unknown host gives 6, socket
                                // timeout gives 7, an HttpError of type 1 gives 4, and anything
                                // else gives 8.
                                Throwable cause1 = cause.getCause();
                                if (cause1 instanceof UnknownHostException) {
                                    errorInfo = new ErrorInfo(6, 0);
                                } else if (cause1 instanceof SocketTimeoutException) {
                                    errorInfo = new ErrorInfo(7, 0);
                                } else if (isNetwork && ((HttpError) cause).type == 1) {
                                    errorInfo = new ErrorInfo(4, 0);
                                } else {
                                    errorInfo = new ErrorInfo(8, 0);
                                }
                            }
                        } else {
                            // Manifest and unsupported-format errors give 10 or 11.
                            errorInfo = new ErrorInfo(manifestError != 0 ? 10 : 11, 0);
                        }
                    } else {
                        // Starts at 24 so the CryptoException switch can leave it unchanged for
                        // 6002.
                        int errorType = 24;
                        // Renderer format-support values 0 or 1 give 35, 3 gives 15, and 2 gives
                        // 23. These are checked before the cause type.
                        if (hasType != 0 && (typeCode == 0 || typeCode == 1)) {
                            errorInfo = new ErrorInfo(35, 0);
                        } else if (hasType != 0 && typeCode == 3) {
                            errorInfo = new ErrorInfo(15, 0);
                        } else if (hasType != 0 && typeCode == 2) {
                            errorInfo = new ErrorInfo(23, 0);
                        } else if (cause instanceof DecoderError) {
                            // Decoder diagnostic info is parsed into the sub-code, the same way
                            // the DRM state text is.
                            int decoderCode = FutureTransforms.parseErrorCode(((DecoderError) cause).diagnosticInfo);
                            errorInfo = new ErrorInfo(13, decoderCode);
                        } else if (cause instanceof AudioSinkError) {
                            int subCode = ((AudioSinkError) cause).errorCode;
                            errorInfo = new ErrorInfo(14, subCode);
                        } else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new ErrorInfo(14, 0);
                        } else if (cause instanceof CodecError) {
                            errorInfo = new ErrorInfo(17, 0);
                        } else if (cause instanceof VideoFrameError) {
                            int subCode = ((VideoFrameError) cause).errorCode;
                            errorInfo = new ErrorInfo(18, subCode);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            int errorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            // Uses the same code mapping as the DRM state branch. Here 6002 keeps
                            // the initial 24, and the crypto error code becomes the sub-code.
                            switch (FutureTransforms.toPlaybackErrorCode(errorCode)) {
                                case 6002: break;
                                case 6003: errorType = 28; break;
                                case 6004: errorType = 25; break;
                                case 6005: errorType = 26; break;
                                default: errorType = 27; break;
                            }
                            errorInfo = new ErrorInfo(errorType, errorCode);
                        } else {
                            errorInfo = new ErrorInfo(22, 0);
                        }
                    }
                }
                // The event carries the time since creation, the derived code pair and the
                // original exception.
                PlaybackErrorEvent event = EventBuilders.errorEvent().setTimeSinceCreatedMillis(elapsedRealtime - state.startTime).setErrorCode(errorInfo.code).setSubErrorCode(errorInfo.subCode).setException(playerError).build();
                Executor executor = state.executor;
                stateCode = 11;
                executor.execute(new InitTask(state, event, 11));
                state.hasChanges = true;
                // Clearing the pending error makes later batches skip this mapping until a new
                // error is stored.
                state.pendingError = null;
            }
            // When the current tracks hold at least one video, audio or text group, formats are
            // cleared for the kinds that are absent. Tracks with none of the three clear nothing.
            if (events.flags.get(2)) {
                Tracks currentTracks = player.getCurrentTracks();
                boolean hasVideo = currentTracks.containsType(2);
                boolean hasAudio = currentTracks.containsType(1);
                boolean hasText = currentTracks.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !Objects.equals(state.videoFormat, null)) {
                        int reason = state.videoFormat == null ? 1 : 0;
                        state.videoFormat = null;
                        state.reportFormatChange(1, elapsedRealtime, null, reason);
                    }
                    if (!hasAudio && !Objects.equals(state.audioFormat, null)) {
                        int reason = state.audioFormat == null ? 1 : 0;
                        state.audioFormat = null;
                        state.reportFormatChange(0, elapsedRealtime, null, reason);
                    }
                    if (!hasText && !Objects.equals(state.textFormat, null)) {
                        int reason = state.textFormat == null ? 1 : 0;
                        state.textFormat = null;
                        state.reportFormatChange(2, elapsedRealtime, null, reason);
                    }
                }
            }
            // A pending video format is applied only when isValid accepts it and its height is
            // known, meaning not -1. Otherwise it stays pending for a later batch.
            if (state.isValid(state.pendingVideo)) {
                PendingUpdate p = state.pendingVideo;
                Format format = (Format) p.payload;
                if (format.height != -1) {
                    int reason = p.number;
                    if (!Objects.equals(state.videoFormat, format)) {
                        // The first format with reason 0 is reported with reason 1. Example: no
                        // prior format and reason 0 gives 1, while reason 3 stays 3.
                        int flag = state.videoFormat == null && reason == 0 ? 1 : reason;
                        state.videoFormat = format;
                        state.reportFormatChange(1, elapsedRealtime, format, flag);
                    }
                    state.pendingVideo = null;
                }
            }
            // Audio and text have no height check. A valid pending update is always consumed, even
            // when the format is unchanged.
            if (state.isValid(state.pendingAudio)) {
                PendingUpdate q = state.pendingAudio;
                Format format = (Format) q.payload;
                int reason = q.number;
                if (!Objects.equals(state.audioFormat, format)) {
                    int flag = state.audioFormat == null && reason == 0 ? 1 : reason;
                    state.audioFormat = format;
                    state.reportFormatChange(0, elapsedRealtime, format, flag);
                }
                state.pendingAudio = null;
            }
            if (state.isValid(state.pendingText)) {
                PendingUpdate r = state.pendingText;
                Format format = (Format) r.payload;
                int reason = r.number;
                if (!Objects.equals(state.textFormat, format)) {
                    int flag = state.textFormat == null && reason == 0 ? 1 : reason;
                    state.textFormat = format;
                    state.reportFormatChange(2, elapsedRealtime, format, flag);
                }
                state.pendingText = null;
            }
            // Translate the observed network state into a metrics network type
            int networkType;
            // Maps the notifier's state to the metrics network type. Unlisted states, including 6
            // and 8, give 1.
            switch (StateNotifier.getInstance(state.context).getState()) {
                case 0: networkType = 0; break;
                case 1: networkType = 9; break;
                case 2: networkType = 2; break;
                case 3: networkType = 4; break;
                case 4: networkType = 5; break;
                case 5: networkType = 6; break;
                case 7: networkType = 3; break;
                case 9: networkType = 8; break;
                case 10: networkType = 7; break;
                default: networkType = 1; break;
            }
            // A network event is sent only when the type differs from the last one reported.
            if (networkType != state.networkType) {
                state.networkType = networkType;
                NetworkEvent event = EventBuilders.networkEvent().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - state.startTime).build();
                state.executor.execute(new InitTask(state, event, 10));
            }
            // The seeking flag survives only while the player is in state 2.
            if (player.getPlaybackState() != 2) {
                state.seeking = false;
            }
            // errorSeen is set only when a player error exists and event 10 is in this batch. It
            // is cleared as soon as the player reports no error, and otherwise keeps its last
            // value.
            if (player.getPlayerError() == null) {
                state.errorSeen = false;
            } else if (events.flags.get(10)) {
                state.errorSeen = true;
            }
            int playbackState = player.getPlaybackState();
            // Seeking takes priority over errorSeen, which takes priority over the player state.
            // State 4 keeps the 11 set earlier.
            if (state.seeking) {
                stateCode = 5;
            } else if (state.errorSeen) {
                stateCode = 13;
            } else if (playbackState != 4) {
                stateCode = 12;
                // Buffering right after states 0, 2 or 12 reports 2. Otherwise it reports 7 when
                // paused, 10 when suppressed, and 6 when playing.
                if (playbackState == 2) {
                    int m = state.playbackState;
                    if (m != 0 && m != 2 && m != 12) {
                        if (!player.getPlayWhenReady()) {
                            stateCode = 7;
                        } else if (player.getPlaybackSuppressionReason() != 0) {
                            stateCode = 10;
                        } else {
                            stateCode = 6;
                        }
                    } else {
                        stateCode = 2;
                    }
                } else if (playbackState == 3) {
                    if (!player.getPlayWhenReady()) {
                        stateCode = 4;
                    } else if (player.getPlaybackSuppressionReason() != 0) {
                        stateCode = 9;
                    } else {
                        stateCode = 3;
                    }
                } else if (playbackState != 1 || state.playbackState == 0) {
                    stateCode = state.playbackState;
                }
            }
            // A state event is sent only on change, and it sets hasChanges.
            if (state.playbackState != stateCode) {
                state.playbackState = stateCode;
                state.hasChanges = true;
                PlaybackStateEvent event = EventBuilders.stateEvent().setState(state.playbackState).setTimeSinceCreatedMillis(elapsedRealtime - state.startTime).build();
                state.executor.execute(new InitTask(state, event, 13));
            }
            // Event 1028 finishes the current session and then removes every tracked session.
            // Ended callbacks go only to created sessions, and only when a listener is set.
            if (events.flags.get(1028)) {
                StateTracker tracker = state.tracker;
                EventTime eventTime = (EventTime) eventTimes.get(1028);
                eventTime.getClass();
                synchronized (tracker) {
                    String activeKey = tracker.currentSessionId;
                    if (activeKey != null) {
                        TrackerEntry activeEntry = (TrackerEntry) tracker.sessions.get(activeKey);
                        activeEntry.getClass();
                        tracker.finishCurrent(activeEntry);
                    }
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        TrackerEntry entry = (TrackerEntry) iterator.next();
                        iterator.remove();
                        if (entry.created) {
                            EventState listener = tracker.listener;
                            if (listener != null) {
                                listener.onSessionEnded(eventTime, entry.id);
                            }
                        }
                    }
                }
                return;
            }
            return;
        }
    }

    /**
     * Returns a future for the rating work, either from the session callback directly or by
     * running the wrapped action and transforming its result.
     */
    @Override
    public Object setRatingAsync(SessionStub session, ControllerRecord record, int sequence) {
        switch (kind) {
            // Built by the two-argument constructor, so the Rating comes from target and the media
            // id from argument.
            case 21: {
                String mediaId = (String) argument;
                Rating rating = (Rating) target;
                BitmapFuture future = session.callback.onSetRating(session.owner, session.controllerInfo(record), mediaId, rating);
                Preconditions.checkNotNull(future, "Callback.onSetRating must return non-null future");
                return future;
            }
            // A released session gets an immediately completed future holding new Y1_2(-100), and
            // the wrapped action is not run. Otherwise the action's result must be a BitmapFuture;
            // it is transformed through a kind-6 dispatcher carrying the request.
            case 23: {
                RatingAction action = (RatingAction) target;
                t1_2 request = (t1_2) argument;
                return session.isReleased() ? BitmapFutures.immediate(new Y1_2(-100)) : FutureTransforms.transform((BitmapFuture) action.setRatingAsync(session, record, sequence), new TaskDispatcher(session, record, request, 6));
            }
            // Same flow as kind 23, but the dispatcher is kind 7 and carries the controller
            // callbacks.
            default: {
                RatingAction action = (RatingAction) target;
                ControllerCallbacks callbacks = (ControllerCallbacks) argument;
                return session.isReleased() ? BitmapFutures.immediate(new Y1_2(-100)) : FutureTransforms.transform((BitmapFuture) action.setRatingAsync(session, record, sequence), new TaskDispatcher(session, record, callbacks, 7));
            }
        }
    }

    /**
     * Updates the callback's player commands and extras. It recomputes the derived layout and
     * button lists and notifies listeners of what changed.
     */
    @Override
    public void applyPlayerState(ServiceCallback callback) {
        switch (kind) {
            // Forwards the stored commands and connection parameters unchanged.
            case 14: {
                callback.onPlayerInfoChanged((SessionCommands) target, (ConnectionParams) argument);
                break;
            }
            default: {
                PlayerCommands commands = (PlayerCommands) target;
                SessionExtras extras = (SessionExtras) argument;
                ResultFuture resultFuture = callback.owner;
                // Nothing happens when not connected, or when both the commands and the extras
                // equal the stored ones.
                if (callback.isConnected()) {
                    boolean sameExtras = Objects.equals(callback.requestedExtras, extras);
                    boolean sameCommands = Objects.equals(callback.playerCommands, commands);
                    if (!sameExtras || !sameCommands) {
                        callback.playerCommands = commands;
                        boolean changed = true;
                        boolean extrasChanged;
                        // The effective extras are the requested ones merged with baseExtras. They
                        // only count as changed when the merged result differs from the previous
                        // effective value.
                        if (!sameExtras) {
                            callback.requestedExtras = extras;
                            SessionExtras oldExtras = callback.effectiveExtras;
                            extrasChanged = !(callback.effectiveExtras = ServiceCallback.mergeExtras(extras, callback.baseExtras)).equals(oldExtras);
                        } else {
                            extrasChanged = false;
                        }
                        boolean changedA;
                        boolean changedB;
                        // The layout and buttons are recomputed only if the commands or the
                        // effective extras changed.
                        if (sameCommands && !extrasChanged) {
                            changedA = false;
                            changedB = false;
                        } else {
                            CommandList oldU = callback.resolvedLayout;
                            CommandList oldV = callback.resolvedButtons;
                            // The buttons are resolved from the newly computed layout, so the
                            // layout has to be assigned first.
                            callback.resolvedButtons = ServiceCallback.resolveButtons(callback.resolvedLayout = ServiceCallback.resolveLayout(callback.customLayout, callback.sessionCommandSet, commands, callback.effectiveExtras, callback.buttonPreferences), callback.sessionCommandSet, callback.buttonPreferences, commands, callback.effectiveExtras);
                            changedA = !callback.resolvedLayout.equals(oldU);
                            changedB = !callback.resolvedButtons.equals(oldV);
                        }
                        // Event 13 goes out only for a real change in the effective extras, not
                        // just a change in the requested extras.
                        if (extrasChanged) {
                            callback.listeners.sendEvent(13, new PlayerTask(callback, 0));
                        }
                        // The checkState calls throw IllegalStateException unless this runs on the
                        // result future's handler looper.
                        if (!sameCommands) {
                            resultFuture.getClass();
                            Preconditions.checkState(Looper.myLooper() == resultFuture.handler.getLooper());
                            resultFuture.listener.onCommandsChanged();
                        }
                        if (changedB) {
                            resultFuture.getClass();
                            Preconditions.checkState(Looper.myLooper() == resultFuture.handler.getLooper());
                            resultFuture.listener.getClass();
                        }
                        // A layout change notifies onLayoutChanged. A buttons change only passes
                        // the looper and null checks.
                        if (changedA) {
                            resultFuture.getClass();
                            Preconditions.checkState(Looper.myLooper() != resultFuture.handler.getLooper() ? false : changed);
                            resultFuture.listener.onLayoutChanged();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Kind 6 records a pending format update from a loaded chunk. The other kinds report a media
     * item transition to the given listener.
     */
    @Override
    public void invoke(Object o) {
        switch (kind) {
            // Does nothing when the event has no period id. Otherwise the tracker's session id for
            // that timeline and period goes into the update, which updatePlaybackMetrics applies
            // later.
            case 6: {
                EventTime eventTime = (EventTime) target;
                Chunk chunk = (Chunk) argument;
                EventState state = (EventState) o;
                state.getClass();
                Token token = eventTime.periodId;
                if (token != null) {
                    Format format = chunk.format;
                    format.getClass();
                    int chunkIndex = chunk.selectionReason;
                    StateTracker tracker = state.tracker;
                    Timeline timeline = eventTime.timeline;
                    token.getClass();
                    String s = tracker.sessionIdFor(timeline, token);
                    PendingUpdate pending = new PendingUpdate(format, chunkIndex, s, 1);
                    // Track types 0 and 2 fill the pending video slot, 1 fills audio and 3 fills
                    // text. Any other type is dropped. A newer chunk overwrites an unconsumed
                    // update of the same kind.
                    int trackType = chunk.trackType;
                    if (trackType != 0) {
                        if (trackType == 1) {
                            state.pendingAudio = pending;
                            break;
                        } else if (trackType != 2) {
                            if (trackType != 3) {
                                break;
                            } else {
                                state.pendingText = pending;
                                break;
                            }
                        }
                    }
                    state.pendingVideo = pending;
                    break;
                }
                break;
            }
            // Uses the media item captured at construction.
            case 12: {
                MediaItem source = (MediaItem) target;
                Integer index = (Integer) argument;
                ((Listener) o).onMediaItemTransition(source, index);
                break;
            }
            // Reads the session's current media item when the listener is called, not when this
            // object was built.
            default: {
                SessionHolder holder = (SessionHolder) target;
                Integer index = (Integer) argument;
                ((Listener) o).onMediaItemTransition(((SessionCommands) holder.session).currentMediaItem(), index);
                break;
            }
        }
    }

    /**
     * Starts frame-timing observation when tracing turns on, stops it when tracing turns off, and
     * throws UnsupportedTracingState for any other state.
     */
    @Override
    public void onStateChanged(TracingState state, boolean z) {
        ReactHostImpl host = (ReactHostImpl) target;
        ReactHostInspectorTarget inspectorTarget = (ReactHostInspectorTarget) argument;
        AtomicInteger counter = ReactHostImpl.y;
        Intrinsics.checkNotNullParameter(state, "state");
        Window window = null;
        switch (state) {
            case ENABLED_IN_BACKGROUND_MODE:
            case ENABLED_IN_CDP_MODE:
                // Without the frame-recording flag, tracing can be enabled without any observer
                // being created.
                if (InspectorFlags.getFrameRecordingEnabled()) {
                    FrameTimingsObserver observer = new FrameTimingsObserver(z, new TargetTask(2, inspectorTarget));
                    Activity activity = host.b();
                    // With no current activity, the observer starts with a null window.
                    observer.setCurrentWindow(activity != null ? activity.getWindow() : window);
                    observer.start();
                    host.u = observer;
                    break;
                }
                break;
            // Any observer held in host.u is stopped, and the field is cleared even when it was
            // already null.
            case DISABLED:
                FrameTimingsObserver current = host.u;
                if (current != null) {
                    current.stop();
                }
                host.u = null;
                break;
            default:
                throw new UnsupportedTracingState(0);
        }
    }

    /**
     * Kinds 0 and 1 record an in-app click for the message in the stored context. The default kind
     * reduces a batch into the collector's summary.
     */
    @Override
    public void run() {
        switch (kind) {
            // The optional button label goes into the event map only when it is non-null.
            case 0: {
                ActionContext context = (ActionContext) target;
                String label = (String) argument;
                InAppHandler handler = (InAppHandler) context.source;
                ActionRecord record = (ActionRecord) context.message;
                HashSet set = (HashSet) handler.pendingIds;
                ActionTracker tracker = (ActionTracker) handler.tracker;
                HashMap map = new HashMap<>();
                if (label != null) {
                    map.put("buttonLabel", label);
                }
                JSONObject object = InAppHandler.buildEvent(record.action, map);
                String messageId = (String) record.action.id;
                boolean contains;
                // The message id is taken out of the pending set, so the first-click event is
                // tracked only the first time a given id is clicked. A null id never counts as a
                // first click.
                if (messageId != null) {
                    contains = set.contains(messageId);
                    set.remove(messageId);
                } else {
                    contains = false;
                }
                tracker.getClass();
                // Events are tracked right away when isInitialized returns true and queued
                // otherwise. The item-clicked event is sent either way.
                if (TelnoTec.isInitialized()) {
                    if (contains) {
                        TelnoTec.trackEvent("@INAPP_CLICKED", object, null, null);
                    }
                    TelnoTec.trackEvent("@INAPP_ITEM_CLICKED", object, null, null);
                } else {
                    if (contains) {
                        TelnoTec.queueEvent("@INAPP_CLICKED", object);
                    }
                    TelnoTec.queueEvent("@INAPP_ITEM_CLICKED", object);
                }
                ActivityState activity = (ActivityState) handler.activityState;
                activity.getClass();
                Iterator iterator = new ArrayList<>(activity.listeners.values()).iterator();
                if (iterator.hasNext()) {
                    throw Unreachable.handler(iterator);
                }
                break;
            }
            // Button index 2 is labelled primary and 3 secondary. Any other index leaves the label
            // out.
            case 1: {
                ActionContext context = (ActionContext) target;
                List list = (List) argument;
                InAppHandler handler = (InAppHandler) context.source;
                ActionRecord record = (ActionRecord) context.message;
                HashSet set = (HashSet) handler.pendingIds;
                ActionTracker tracker = (ActionTracker) handler.tracker;
                int buttonIndex = record.buttonIndexOf(list);
                Action action = record.action;
                HashMap map = new HashMap<>();
                if (buttonIndex == 2) {
                    map.put("buttonLabel", "primary");
                }
                if (buttonIndex == 3) {
                    map.put("buttonLabel", "secondary");
                }
                JSONObject object = InAppHandler.buildEvent(action, map);
                String messageId = (String) action.id;
                boolean contains;
                if (messageId != null) {
                    contains = set.contains(messageId);
                    set.remove(messageId);
                } else {
                    contains = false;
                }
                tracker.getClass();
                if (TelnoTec.isInitialized()) {
                    if (contains) {
                        TelnoTec.trackEvent("@INAPP_CLICKED", object, null, null);
                    }
                    TelnoTec.trackEvent("@INAPP_ITEM_CLICKED", object, null, null);
                } else {
                    if (contains) {
                        TelnoTec.queueEvent("@INAPP_CLICKED", object);
                    }
                    TelnoTec.queueEvent("@INAPP_ITEM_CLICKED", object);
                }
                ActivityState activity = (ActivityState) handler.activityState;
                activity.getClass();
                Iterator iterator = new ArrayList<>(activity.listeners.values()).iterator();
                if (iterator.hasNext()) {
                    throw Unreachable.handler(iterator);
                }
                break;
            }
            // Reached by the kind-3 fallback that apply builds, where the batch is the merged one.
            default: {
                ItemCollector collector = (ItemCollector) target;
                ItemBatch batch = (ItemBatch) argument;
                collector.getClass();
                collector.summary = StateReducer.reduce(batch);
                break;
            }
        }
    }

    /**
     * Used only for setRatingAsync kind 21. Note the swap: the Rating goes into target and the
     * media id into argument.
     */
    public MultiCallback(String mediaId, Rating rating) {
        kind = 21;
        argument = mediaId;
        this.target = rating;
    }
}
