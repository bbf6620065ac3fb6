/*
 * Packs a kind code and four untyped slots into one Runnable, so a single class can carry many
 * different deferred actions that are handed to executors or listeners and run later. run()
 * switches on kind and casts the slots back to the types that case expects. Some cases just call a
 * static helper. Others do media-session work inline: building browser or queue items once a
 * counter shows every bitmap load has finished, checking controller commands, connecting a
 * controller, and passing host calls on only after a lifecycle reaches CREATED. Each constructor
 * fixes which slot holds which argument, so a case must read the slots the way its constructor
 * filled them, or a ClassCastException follows.
 */
package app.solsara;

import app.network.CompletionHandle;
import app.network.DispatchRunnable;
import app.network.FutureTransforms;
import app.network.ItemConsumer;
import app.network.MediaLog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import media.callbacks.MultiCallback;

import app.collect.ItemList;

import app.logging.BitmapLoaderTask;
import app.logging.ConnectionBinder;
import app.logging.ConnectionHandler;
import app.logging.ConnectionParams;
import app.logging.ConnectionResult;
import app.logging.ControllerCallback;
import app.logging.ControllerCallbacks;
import app.logging.ControllerInfo;
import app.logging.ControllerInfoHolder;
import app.logging.ControllerKey;
import app.logging.ControllerRecord;
import app.logging.ControllerState;
import app.logging.ControllerStore;
import app.logging.LegacyControllerStub;
import app.logging.LibrarySession;
import app.logging.MediaSessionService;
import app.logging.MediaUtils;
import app.logging.PendingResult;
import app.logging.PlaybackState;
import app.logging.PlayerCommands;
import app.logging.ResultFuture;
import app.logging.ResultFutureListener;
import app.logging.ServiceControllerTask;
import app.logging.SessionCallback;
import app.logging.SessionCommandHandler;
import app.logging.SessionCommands;
import app.logging.SessionEventSender;
import app.logging.SessionFutureMapper;
import app.logging.SessionManager;
import app.logging.SessionPlayerHandler;
import app.logging.SessionRequest;
import app.logging.SessionStub;

import app.futures.AbstractTask;
import app.futures.BaseTask;
import app.futures.BitmapFuture;
import app.futures.DirectExecutor;

import app.compat.MediaItemInfo;
import app.compat.QueueItem;
import app.compat.SessionCompatImpl;
import app.compat.SessionResultCallback;

import app.concurrent.BitmapFutures;

import app.config.ConfigRefresher;

import androidx.media3.common.MediaItem;
import app.media.SessionExtras;

import registry.SessionHolder;

import app.controllers.ControllerUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.utils.RemoteUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.session.SessionCommand;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.telnotec.sdk.inappmessaging.display.InAppMessagingDisplay;
import com.telnotec.sdk.reactnative.TelnoTecModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import ro.miledex.frecventa.auto.PlayBilling;

public final class DispatchTask implements Runnable {

    // Selects which deferred action run() performs.
    public final int kind;
    /**
     * Receiver or leading argument of the selected action; its type depends on kind, for example
     * an AtomicInteger counter for kind 2 but a SessionManager for kinds 3 and 4.
     */
    public final Object target;

    /**
     * Slots follow argument order here: obj goes to target, obj2 to first, obj3 to second and obj4
     * to third.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * first, second and third hold the remaining arguments, typed per kind only by the casts in
     * run(); second is a list of futures for kind 2 but a String media id for kind 4.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Unlike the four-object constructor, the String goes to second and obj3 to third, so
     * (manager, record, callback, mediaId, 4) leaves mediaId in second and the callback in third,
     * which is how case 4 reads them.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, String str, int kind) {
        this.kind = kind;
        this.target = obj;
        this.first = obj2;
        this.third = obj3;
        this.second = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hands the module, the future and the two strings to a static helper, in that
                // order.
                TelnoTecModule.b((TelnoTecModule) this.target, (CompletableFuture) this.first, (String) this.second, (String) this.third);
                return;
            case 1: {
                SessionHolder sessionHolder = (SessionHolder) this.target;
                AtomicBoolean commandExecuting = (AtomicBoolean) this.first;
                SessionCallback sessionCallback = (SessionCallback) this.second;
                AtomicBoolean continueRunning = (AtomicBoolean) this.third;
                // The commandExecuting check and the flush share the holder's lock, so the queue is
                // either flushed or continueRunning is set, never both. Code that sets commandExecuting
                // under the same lock sees a consistent outcome.
                synchronized (sessionHolder.lock) {
                    if (!commandExecuting.get()) {
                        sessionHolder.flushCommandQueue(sessionCallback);
                    } else {
                        continueRunning.set(true);
                    }
                }
                return;
            }
            case 2: {
                AtomicInteger counter = (AtomicInteger) this.target;
                ItemList itemList = (ItemList) this.first;
                ArrayList futures = (ArrayList) this.second;
                AbstractTask resultTask = (BaseTask) this.third;
                // Only the run whose increment brings the shared counter to the item count builds
                // the result: with 3 items, runs that see 1 and 2 return, and the one that sees 3
                // assembles the list.
                if (counter.incrementAndGet() == itemList.size()) {
                    ArrayList items = new ArrayList();
                    for (int i = 0; i < futures.size(); i++) {
                        BitmapFuture bitmapFuture = (BitmapFuture) futures.get(i);
                        // A null future or one that was cancelled or failed leaves the bitmap
                        // null, and the item is still added without an image rather than dropped.
                        Bitmap bitmap = null;
                        if (bitmapFuture != null) {
                            try {
                                bitmap = (Bitmap) BitmapFutures.getDone(bitmapFuture);
                            } catch (CancellationException | ExecutionException e) {
                                MediaLog.log("MLSLegacyStub", "Failed to get bitmap", e);
                            }
                        }
                        // futures and itemList are paired by index, so futures must not be longer
                        // than the item list.
                        items.add(MediaUtils.toBrowserItem((MediaItem) itemList.get(i), bitmap));
                    }
                    // Completes the shared result task with all converted items at once.
                    resultTask.set(items);
                }
                return;
            }
            case 3: {
                SessionManager sessionManager = (SessionManager) this.target;
                ControllerRecord controllerRecord = (ControllerRecord) this.first;
                Bundle bundle = (Bundle) this.third;
                String str = (String) this.second;
                SessionPlayerHandler sessionPlayerHandler = sessionManager.libraryImpl;
                // Without the subscribe command granted to this controller, the request is dropped
                // silently and no result is reported.
                if (sessionManager.connectedControllers.isCommandAvailable(controllerRecord, SessionCommand.COMMAND_CODE_LIBRARY_SUBSCRIBE)) {
                    sessionPlayerHandler.handleRequest(controllerRecord, str, MediaUtils.convertExtras(sessionPlayerHandler.context, bundle));
                    return;
                }
                return;
            }
            case 4: {
                SessionManager sessionManager = (SessionManager) this.target;
                ControllerRecord controllerRecord = (ControllerRecord) this.first;
                SessionResultCallback sessionResultCallback = (SessionResultCallback) this.third;
                String mediaId = (String) this.second;
                // A controller lacking the get-item command receives a null result straight away,
                // and the library callback is never asked.
                if (!sessionManager.connectedControllers.isCommandAvailable(controllerRecord, SessionCommand.COMMAND_CODE_LIBRARY_GET_ITEM)) {
                    sessionResultCallback.sendResult(null);
                    return;
                }
                SessionPlayerHandler sessionPlayerHandler = sessionManager.libraryImpl;
                // Starts the lookup. The listener below runs SessionCommandHandler on the
                // SessionEventSender executor, while a transformed copy of the future delivers its
                // mapped value to the callback on the direct executor.
                BitmapFuture onGetItem = sessionPlayerHandler.H.onGetItem(sessionPlayerHandler.G, sessionPlayerHandler.v(controllerRecord), mediaId);
                onGetItem.addListener(new SessionCommandHandler(sessionPlayerHandler, onGetItem, controllerRecord, 0), new SessionEventSender(sessionPlayerHandler, 0));
                BaseTask transformed = FutureTransforms.transform(onGetItem, new SessionFutureMapper(sessionManager, 0));
                transformed.addListener(new ResultFutureListener(transformed, sessionResultCallback, 0), DirectExecutor.INSTANCE);
                return;
            }
            case 5: {
                SessionPlayerHandler sessionPlayerHandler = (SessionPlayerHandler) this.target;
                BitmapFuture bitmapFuture = (BitmapFuture) this.first;
                ControllerRecord controllerRecord = (ControllerRecord) this.third;
                String id = (String) this.second;
                ControllerState controllerState = (ControllerState) SessionPlayerHandler.getDoneOrNull(bitmapFuture);
                if (controllerState == null || controllerState.resultCode != 0) {
                    ControllerKey controllerKey = controllerRecord.controllerKey;
                    // getClass() here only forces a NullPointerException if the record has no key,
                    // before either removal runs.
                    controllerKey.getClass();
                    sessionPlayerHandler.I.remove(id, controllerRecord);
                    sessionPlayerHandler.J.remove(controllerKey, id);
                    return;
                }
                return;
            }
            case 6: {
                MediaSessionService mediaSessionService = (MediaSessionService) this.target;
                String str = (String) this.second;
                Bundle bundle = (Bundle) this.first;
                ResultFuture resultFuture = (ResultFuture) this.third;
                // Moves the work off this thread onto the service's executor, passing the future,
                // string and bundle to DispatchRunnable.
                mediaSessionService.executor.execute(new DispatchRunnable(mediaSessionService, resultFuture, str, bundle));
                return;
            }
            case 7: {
                MediaSessionService mediaSessionService = (MediaSessionService) this.target;
                AbstractTask pendingResult = (PendingResult) this.first;
                ServiceControllerTask serviceControllerTask = (ServiceControllerTask) this.second;
                SessionRequest sessionRequest = (SessionRequest) this.third;
                try {
                    // A zero timeout means get never waits. If the pending result is not yet
                    // complete it throws TimeoutException, which is handled like any other
                    // failure.
                    ResultFuture resultFuture = (ResultFuture) pendingResult.get(0L, TimeUnit.MILLISECONDS);
                    // The notification is refreshed only while the service still holds this
                    // session, and before the controller task is attached as a listener.
                    if (mediaSessionService.containsSession(sessionRequest)) {
                        serviceControllerTask.owner.onUpdateNotificationInternal(serviceControllerTask.session, false);
                    }
                    resultFuture.addListener(serviceControllerTask);
                    return;
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e) {
                    // Cancellation, failure, interruption or a not-yet-ready result all remove the
                    // session from its owner.
                    mediaSessionService.owner.removeSession(sessionRequest);
                    return;
                }
            }
            case 8: {
                BitmapLoaderTask bitmapLoaderTask = (BitmapLoaderTask) this.target;
                AtomicInteger atomicInteger = (AtomicInteger) this.first;
                ArrayList items = (ArrayList) this.second;
                ArrayList futures = (ArrayList) this.third;
                // Same counting rule as kind 2: only the run that makes the counter equal the item
                // count builds and publishes the queue.
                if (atomicInteger.incrementAndGet() == items.size()) {
                    ArrayList queue = new ArrayList();
                    for (int i = 0; i < futures.size(); i++) {
                        BitmapFuture bitmapFuture = (BitmapFuture) futures.get(i);
                        Bitmap bitmap = null;
                        if (bitmapFuture != null) {
                            try {
                                bitmap = (Bitmap) BitmapFutures.getDone(bitmapFuture);
                            } catch (CancellationException | ExecutionException e) {
                                MediaLog.log("MediaSessionLegacyStub", "Failed to get bitmap", e);
                            }
                        }
                        MediaItemInfo description = MediaUtils.toDescription((MediaItem) items.get(i), bitmap);
                        // The queue id is the item's index, so the first item gets 0L; i is never
                        // -1 inside this loop.
                        queue.add(new QueueItem(null, description, i == -1 ? -1L : i));
                    }
                    // The whole rebuilt queue replaces the media session's queue in one call.
                    LibrarySession.updateQueue(((LibrarySession) bitmapLoaderTask.owner).mediaSession, queue);
                    return;
                }
                return;
            }
            case 9: {
                ControllerStore controllerStore = (ControllerStore) this.target;
                AtomicReference atomicReference = (AtomicReference) this.first;
                ControllerRecord controllerRecord = (ControllerRecord) this.second;
                CompletionHandle completionHandle = (CompletionHandle) this.third;
                // The lookup result is stored before complete() is called, so whoever waits on the
                // handle finds the value already set.
                atomicReference.set(controllerStore.sessionImpl.lookup(controllerRecord));
                completionHandle.complete();
                return;
            }
            case 10: {
                ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
                ControllerRecord controllerRecord = (ControllerRecord) this.first;
                SessionStub sessionStub = (SessionStub) this.second;
                ControllerCallback controllerCallback = (ControllerCallback) this.third;
                SessionHolder sessionHolder = connectionHandler.holder;
                boolean connected = false;
                try {
                    // The controller leaves the pending set first, so it is no longer pending
                    // whichever return is taken below.
                    connectionHandler.pendingControllers.remove(controllerRecord);
                    // Every early return leaves connected false, and the finally block then tells
                    // the controller it is disconnected.
                    if (sessionStub.isReleased()) {
                        return;
                    }
                    ControllerInfoHolder controllerInfoHolder = (ControllerInfoHolder) controllerRecord.controllerKey;
                    controllerInfoHolder.getClass();
                    IBinder asBinder = controllerInfoHolder.callback.asBinder();
                    ConnectionResult result = sessionStub.onConnect(controllerRecord);
                    boolean accepted = result.accepted;
                    // A rejection is final only for untrusted controllers; a trusted one is let in
                    // below.
                    if (!accepted && !controllerRecord.trusted) {
                        return;
                    }
                    if (!accepted) {
                        // A trusted controller whose request was rejected still connects, but with
                        // empty player commands and empty extras.
                        result = new ConnectionResult(true, PlayerCommands.EMPTY, SessionExtras.EMPTY, null, null, null);
                    }
                    // A repeated request is only logged; the controller is registered again with
                    // the new result.
                    if (sessionHolder.isConnected(controllerRecord)) {
                        MediaLog.warn("MediaSessionStub", "Controller " + controllerRecord + " has sent connection request multiple times");
                    }
                    sessionHolder.addController(asBinder, controllerRecord, result.availableCommands, result.availablePlayerCommands);
                    ControllerInfo controllerInfo = sessionHolder.getControllerInfo(controllerRecord);
                    // The info can be missing just after addController, and then the controller is
                    // disconnected through the finally block.
                    if (controllerInfo == null) {
                        MediaLog.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    PlaybackState playbackState = sessionStub.player;
                    SessionCommands sessionCommands = sessionStub.availableSessionCommands;
                    SessionExtras sessionExtras = result.availablePlayerCommands;
                    SessionCommands filteredCommands = connectionHandler.filterCommands(sessionCommands);
                    MediaSession.Token sessionToken = ((SessionCompatImpl) sessionStub.h.mediaSession.impl).sessionToken.platformToken;
                    // customLayout, mediaButtonPreferences and extras each fall back to the stub's
                    // own value when the connection result leaves them null.
                    ConnectionParams connectionParams = new ConnectionParams(1009000300, 8, connectionHandler, sessionStub.sessionActivity,
                            result.customLayout == null ? sessionStub.customLayout : result.customLayout,
                            result.mediaButtonPreferences == null ? sessionStub.mediaButtonPreferences : result.mediaButtonPreferences,
                            sessionStub.commandButtons, result.availableCommands, sessionExtras, playbackState.getAvailableCommands(),
                            sessionStub.token.impl.getExtras(),
                            result.extras == null ? sessionStub.sessionExtras : result.extras, filteredCommands, sessionToken);
                    // The stub may be released while the parameters were being built, so this is
                    // checked again before anything is sent.
                    if (sessionStub.isReleased()) {
                        return;
                    }
                    try {
                        int sequenceNumber = controllerInfo.nextSequenceNumber();
                        Bundle bundle;
                        // A legacy controller gets the parameters wrapped in a binder under
                        // BINDER_KEY. Any other controller gets a bundle built for its own
                        // controllerVersion.
                        if (controllerCallback instanceof LegacyControllerStub) {
                            bundle = new Bundle();
                            bundle.putBinder(ConnectionParams.BINDER_KEY, new ConnectionBinder(connectionParams));
                        } else {
                            bundle = connectionParams.toBundle(controllerRecord.controllerVersion);
                        }
                        controllerCallback.onConnected(sequenceNumber, bundle);
                        // connected turns true only after onConnected returns, so a
                        // RemoteException leaves it false and the controller is disconnected in
                        // finally.
                        connected = true;
                    } catch (RemoteException e) {
                        // Sending failed; the controller is released below.
                    }
                    if (connected) {
                        // onPostConnect is skipped only when notification controllers are filtered
                        // and this record is one of them.
                        if (!sessionStub.filterNotificationController || !SessionStub.isNotificationController(controllerRecord)) {
                            sessionStub.callback.onPostConnect(sessionStub.owner, controllerRecord);
                        }
                    }
                } finally {
                    // This also runs when an unchecked exception escapes the try, so a controller
                    // is never left half-connected without being told.
                    if (!connected) {
                        ControllerUtils.notifyDisconnected(controllerCallback);
                    }
                }
                return;
            }
            case 11: {
                SessionStub sessionStub = (SessionStub) this.target;
                AbstractTask resultTask = (BaseTask) this.first;
                ItemConsumer itemConsumer = (ItemConsumer) this.second;
                BitmapFuture bitmapFuture = (BitmapFuture) this.third;
                // After release the task still completes, with null, and the consumer is not
                // called.
                if (sessionStub.isReleased()) {
                    resultTask.set(null);
                    return;
                }
                try {
                    // Any Throwable from the consumer, errors included, is put into the result
                    // task instead of escaping run().
                    itemConsumer.accept(bitmapFuture);
                    resultTask.set(null);
                    return;
                } catch (Throwable th) {
                    resultTask.setException(th);
                    return;
                }
            }
            case 12: {
                SessionStub sessionStub = (SessionStub) this.target;
                ControllerCallbacks controllerCallbacks = (ControllerCallbacks) this.first;
                ControllerRecord controllerRecord = (ControllerRecord) this.second;
                List list = (List) this.third;
                // Callbacks are sent to the controller only while the stub is live; after release
                // the list is silently dropped.
                if (!sessionStub.isReleased()) {
                    controllerCallbacks.dispatch(sessionStub.player, controllerRecord, list);
                    return;
                }
                return;
            }
            case 13: {
                Lifecycle lifecycle = (Lifecycle) this.target;
                IOnDoneCallback iOnDoneCallback = (IOnDoneCallback) this.first;
                String callName = (String) this.second;
                RemoteUtils.HostCall hostCall = (RemoteUtils.HostCall) this.third;
                // A null lifecycle, or one not yet at CREATED, is answered through sendFailureResponseToHost
                // with an IllegalStateException naming the call, and dispatchCallFromHost is not reached.
                if (lifecycle == null || ((LifecycleRegistry) lifecycle).getCurrentState().compareTo(Lifecycle.State.CREATED) < 0) {
                    RemoteUtils.sendFailureResponseToHost(iOnDoneCallback, callName, new IllegalStateException("Lifecycle is not at least created when dispatching " + hostCall));
                    return;
                }
                // With the lifecycle at least CREATED, the call goes on to the host with the same
                // callback and name.
                RemoteUtils.dispatchCallFromHost(iOnDoneCallback, callName, hostCall);
                return;
            }
            case 14:
                throw null;
            case 15:
                // Hands the activity, the a_2 value and the callback to a static helper of the
                // display class.
                InAppMessagingDisplay.d((InAppMessagingDisplay) this.target, (Activity) this.first, (com.telnotec.sdk.inappmessaging.display.a_2) this.second, (MultiCallback) this.third);
                return;
            case 16:
                // The constructor for kind 16 put the string in second and the callbacks in first
                // and third, so this call restores the order string, callback, callback.
                ImageStoreManager.a((ImageStoreManager) this.target, (String) this.second, (Callback) this.first, (Callback) this.third);
                return;
            default:
                // Any kind outside 0 to 16 lands here and starts a billing purchase flow, taking
                // the client from target, the activity from first, the params from second and the
                // result function from third.
                PlayBilling.startPurchase((BillingClient) this.target, (Activity) this.first, (BillingFlowParams) this.second, (Function1) this.third);
                return;
        }
    }

    /**
     * Fills the slots as case 2 reads them: counter in target, item list in first, bitmap futures
     * in second, result task in third.
     */
    public DispatchTask(SessionManager sessionManager, AtomicInteger atomicInteger, ItemList itemList, ArrayList arrayList, BaseTask baseTask) {
        this.kind = 2;
        this.target = atomicInteger;
        this.first = itemList;
        this.second = arrayList;
        this.third = baseTask;
    }

    /**
     * Fills the slots as case 6 reads them: service in target, bundle in first, string in second,
     * result future in third.
     */
    public DispatchTask(MediaSessionService mediaSessionService, SessionRequest sessionRequest, String str, Bundle bundle, ResultFuture resultFuture) {
        this.kind = 6;
        this.target = mediaSessionService;
        this.second = str;
        this.first = bundle;
        this.third = resultFuture;
    }

    public DispatchTask(ConfigRefresher configRefresher, String str, Double firstValue, Double secondValue, Boolean bool) {
        this.kind = 14;
        this.second = str;
        this.target = firstValue;
        this.first = secondValue;
        this.third = bool;
    }

    /**
     * Puts the string in second and the two callbacks in first and third, matching the order case
     * 16 reads them.
     */
    public DispatchTask(ImageStoreManager imageStoreManager, String str, Callback callback, Callback callback2) {
        this.kind = 16;
        this.target = imageStoreManager;
        this.second = str;
        this.first = callback;
        this.third = callback2;
    }
}
