/*
 * Keeps a case number and three untyped argument slots, and implements many callback interfaces so
 * one class can stand in for each of them; the interface methods cast the slots to the types they
 * need. The largest path stores transport events in SQLite. execute() logs the event and hands a
 * case 18 instance to the event queue's j method. Case 18 of apply_2 writes the context, event,
 * chunk and metadata rows, case 19 reads events back and joins chunked payloads, and the default
 * case gathers dropped-event and storage metrics. Other methods forward media-session, car-app,
 * messaging-token, JNI function and tracking calls to the objects captured at construction, and
 * collapseEvents merges a new tracked event into a stored list and recomputes its occurrence
 * counts. All fields are final and set only by the constructors, and the constructor used decides
 * which slot holds which argument.
 */
package events.store;

import app.network.DispatchRunnable;
import app.network.FutureTransforms;

import app.logging.ControllerCallbacks;
import app.logging.ControllerKey;
import app.logging.ControllerRecord;
import M1.I0_2;
import app.logging.SessionCommands;
import M1.R0_2;
import app.logging.SessionStub;
import M1.U1_2;
import M1.Y1_2;
import app.logging.RemoveItemCallback;
import app.logging.LibrarySession;
import M1.j0_2;
import M1.t1_2;

import app.futures.BaseTask;
import com.google.common.util.concurrent.AsyncFunction;

import N7.t_2;

import source.Token;
import source.Chunk;

import X0.m_2;
import X0.n_2;

import a3.B_2;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import androidx.car.app.FailureResponse;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.utils.RemoteUtils;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.messaging.FirebaseMessaging;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.FunctionCallException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.kotlin.jni.JNIAsyncFunctionBody;
import expo.modules.kotlin.jni.JNIFunctionBody;
import expo.modules.kotlin.jni.PromiseImpl;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jb.v_2;

import kotlin.NoWhenBranchMatchedException;

import l7.p_2;

import org.json.JSONException;
import org.json.JSONObject;

import s3.u_2;

import app.notification.A0_2;
import app.notification.Preferences;
import app.notification.RequestVault;
import app.notification.f0_2;
import app.notification.Job;
import app.notification.u0_2;
import app.notification.w0_2;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;

import H6.E0_2;
import H6.Q_2;
import H6.U_2;

import androidx.media3.exoplayer.source.MediaSourceEventListener;

import app.logging.Invoker;

/**
 * Holds the captured arguments of several small callbacks; {@code caseId} selects
 * which behaviour runs where one method serves more than one callback.
 */
public final class TaskDispatcher
        implements Invoker, R0_2, RemoveItemCallback, AsyncFunction<Object, Object>, T4.d_2, app.network.ItemConsumer, n_2,
                RemoteUtils.RemoteCall<Object>, SuccessContinuation<String, String>, u0_2, u8.a_2, CriticalSection, storage.DbFunction,
                JNIAsyncFunctionBody, JNIFunctionBody {
    /**
     * Picks the branch in apply_2 (18, 19 or other), call (11 or other), apply (6 or other) and
     * the async JNI invoke (0 or other); methods without a switch ignore it.
     */
    public final int caseId;
    /**
     * The three slots have no fixed meaning: each method casts them to its own types, and the
     * constructors fill them in different orders, so an instance must be built with the
     * constructor whose layout the called method reads.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Stores the second parameter in firstArg, the String in secondArg and the third parameter in
     * thirdArg, so the parameter names do not match the fields they land in.
     */
    public TaskDispatcher(int caseId, Object secondArg, Object firstArg, String thirdArg) {
        this.caseId = caseId;
        this.firstArg = secondArg;
        this.secondArg = thirdArg;
        this.thirdArg = firstArg;
    }

    /**
     * Layout read by call(): the callback goes to firstArg, the call name to secondArg and the
     * result to thirdArg; the default branch of call() reads that same slot as an Exception.
     */
    public TaskDispatcher(IOnDoneCallback callback, Object result, String callName, int caseId) {
        this.caseId = caseId;
        this.firstArg = callback;
        this.thirdArg = result;
        this.secondArg = callName;
    }

    /**
     * Arguments are stored in order. execute() builds the case 18 instance this way, so secondArg is the
     * event queue, firstArg the event and thirdArg the transport context.
     */
    public TaskDispatcher(Object secondArg, Object firstArg, Object thirdArg, int caseId) {
        this.caseId = caseId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fills the slots read by the JNI invoke methods: the name in secondArg, the function in
     * firstArg and the app context in thirdArg.
     */
    public TaskDispatcher(WeakReference reference, String name, g_2 function, r8.a_2 appContext, int caseId) {
        this.caseId = caseId;
        this.secondArg = name;
        this.firstArg = function;
        this.thirdArg = appContext;
    }

    @Override
    public Object execute() {
        // Here secondArg is the scheduler, firstArg the transport context and thirdArg the event;
        // the event queue is not passed in but taken from the scheduler's d field.
        v5.a_2 scheduler = (v5.a_2) this.secondArg;
        q5.i transportContext = (q5.i) this.firstArg;
        q5.h event = (q5.h) this.thirdArg;
        x5.h eventQueue = (x5.h) scheduler.d;
        
        // getClass() serves only to throw NullPointerException when the scheduler has no queue,
        // before anything is logged or stored.
        eventQueue.getClass();
        Priority priority = transportContext.c;
        String eventName = event.a;
        String backendName = transportContext.a;
        String LOG_TAG = t_2.p("SQLiteEventStore");

        // The debug message is built only when the tag is loggable at DEBUG.
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + backendName);
        }

        // The store step is handed to eventQueue.j before scheduler.a.b is called with the
        // context, so that call comes after the queue has received the event.
        eventQueue.j(new TaskDispatcher(eventQueue, event, transportContext, 18));
        scheduler.a.b(transportContext, 1, false);
        // Returns null; the row id that case 18 produces is not passed back to this caller.
        return null;
    }

    @Override
    public void accept(Object listener) {
        // secondArg holds the media source event dispatcher, firstArg the period id and thirdArg
        // the load data.
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.secondArg;
        Token periodId = (Token) this.firstArg;
        Chunk loadData = (Chunk) this.thirdArg;
        // Forwards to the listener with the dispatcher's window index alongside the period id and load
        // data.
        source.Handler sourceListener = (source.Handler) listener;
        sourceListener.f(eventDispatcher.windowIndex, periodId, loadData);
    }

    @Override // storage.DbFunction
    public Object apply_2(Object input) {
        // Assigned only in the default branch, inside the metrics transaction.
        Object globalState;
        t5.c_2 cacheFull = t5.c_2.CACHE_FULL;
        Object thirdValue = this.thirdArg;
        Object firstValue = this.firstArg;
        // All three branches read the queue from secondArg; input is a SQLiteDatabase for case 18
        // and a Cursor for case 19 and for the default.
        x5.h eventQueue = (x5.h) this.secondArg;

        switch (this.caseId) {
            case 18:
                // Store one event, splitting payloads larger than the inline limit into chunks.
                q5.h event = (q5.h) firstValue;
                q5.l_2 payload = event.c;
                String transportName = event.a;
                q5.i transportContext = (q5.i) thirdValue;
                SQLiteDatabase database = (SQLiteDatabase) input;

                // Page count times page size is the database size in bytes. With 1,000 pages of
                // 4,096 bytes that is 4,096,000, so a limit in eventQueue.B.a at or below that
                // value rejects the event: one drop is recorded as CACHE_FULL for this transport
                // name, no rows are written and -1 is returned in place of a row id.
                long pageCount = eventQueue.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                if (pageCount * eventQueue.a().compileStatement("PRAGMA page_size").simpleQueryForLong() >= eventQueue.B.a) {
                    eventQueue.w(1L, cacheFull, transportName);
                    return -1L;
                }
                // An existing transport context row is reused when x5.h.g finds one for this
                // context. Otherwise a row is inserted with next_request_ms 0 and the priority
                // turned into its integer through PriorityMapping, and the id returned by that
                // insert is used.
                Long existingContextId = x5.h.g(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.a);
                    contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.c)));
                    contentValues.put("next_request_ms", (Integer) 0);
                    // Extras are optional. When present they are stored as a Base64 string with
                    // flag 0, the default encoding; when null the column is left out of the row.
                    byte[] extras = transportContext.b;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = database.insert("transport_contexts", null, contentValues);
                }
                // Payloads up to eventQueue.B.e bytes, including empty ones, are stored inline in
                // the events row. Larger ones leave an empty payload there and go to
                // event_payloads, and the inline column tells readers which case applies.
                int maxBlobSize = eventQueue.B.e;
                int length = payload.b.length;
                byte[] eventBytes = payload.b;
                boolean inline = length <= maxBlobSize;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.d));
                eventValues.put("uptime_ms", Long.valueOf(event.e));
                eventValues.put("payload_encoding", payload.a.getName());
                eventValues.put("code", event.b);
                eventValues.put("num_attempts", (Integer) 0);
                eventValues.put("inline", Boolean.valueOf(inline));
                eventValues.put("payload", inline ? eventBytes : new byte[0]);
                long eventId = database.insert("events", null, eventValues);
                // Chunk example: a 250-byte payload with a limit of 100 gives ceil(2.5) = 3
                // chunks, copied from [0,100), [100,200) and [200,250) and numbered 1 to 3 in
                // sequence_num, which case 19 uses to rebuild the bytes in order.
                if (!inline) {
                    int chunkCount = (int) Math.ceil((double) eventBytes.length / maxBlobSize);
                    for (int chunk = 1; chunk <= chunkCount; chunk++) {
                        int chunkEnd = maxBlobSize * chunk;
                        byte[] chunkBytes = Arrays.copyOfRange(eventBytes, (chunk - 1) * maxBlobSize, Math.min(chunkEnd, eventBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(chunk));
                        chunkValues.put("bytes", chunkBytes);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes one event_metadata row tied to the new event id; an
                // empty map adds none.
                for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // The result is the row id from the events insert.
                return Long.valueOf(eventId);
                
            case 19:
                // Read stored events, joining chunked payloads back together.
                ArrayList<x5.b_2> events = (ArrayList<x5.b_2>) firstValue;
                q5.i queryContext = (q5.i) thirdValue;
                Cursor cursor = (Cursor) input;
                
                while (cursor.moveToNext()) {
                    long rowId = cursor.getLong(0);
                    boolean isInline = cursor.getInt(7) != 0;
                    C7.b_2 builder = new C7.b_2(6, false);
                    builder.E = new HashMap();
                    String name = cursor.getString(1);
                    // A null transport name stops the read with NullPointerException, and rows
                    // added before it stay in the list.
                    if (name == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.z = name;
                    builder.C = cursor.getLong(2);
                    builder.D = cursor.getLong(3);
                    
                    if (isInline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding column falls back to x5.h.D; the chunked branch below
                        // does the same.
                        Encoding encoding = encodingName == null ? x5.h.D : Encoding.of(encodingName);
                        byte[] inlineBlob = cursor.getBlob(5);
                        builder.B = new q5.l_2(encoding, inlineBlob);
                    } else {
                        String chunkedEncodingName = cursor.getString(4);
                        Encoding chunkedEncoding = chunkedEncodingName == null ? x5.h.D : Encoding.of(chunkedEncodingName);
                        byte[] chunkedBytes = null;
                        // Chunks are selected by event id and ordered by sequence_num, so they are
                        // joined in the order case 18 numbered them; the cursor is closed in
                        // finally even when reading fails.
                        Cursor payloadCursor = eventQueue.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(rowId)}, null, null, "sequence_num");
                        try {
                            ArrayList parts = new ArrayList();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] partBlob = payloadCursor.getBlob(0);
                                parts.add(partBlob);
                                totalLength += partBlob.length;
                            }
                            // Two passes: first the chunk lengths are summed, then each chunk is
                            // copied at a running offset. For chunks of 100, 100 and 50 bytes the
                            // array is 250 bytes and the offsets are 0, 100 and 200. With no chunk
                            // rows the payload is an empty array.
                            chunkedBytes = new byte[totalLength];
                            int offset = 0;
                            for (int partIndex = 0; partIndex < parts.size(); partIndex++) {
                                byte[] part = (byte[]) parts.get(partIndex);
                                System.arraycopy(part, 0, chunkedBytes, offset, part.length);
                                offset += part.length;
                            }
                        } finally {
                            payloadCursor.close();
                        }
                        builder.B = new q5.l_2(chunkedEncoding, chunkedBytes);
                    }
                    
                    // The code is copied only when the column is not SQL NULL; otherwise builder.A
                    // keeps whatever value the builder already holds.
                    if (!cursor.isNull(6)) {
                        builder.A = cursor.getInt(6);
                    }
                    // Each result pairs the row id and the query's transport context with the
                    // event built from the row.
                    events.add(new x5.b_2(rowId, queryContext, builder.p()));
                }
                return null;
                
            default:
                // Collect dropped-event counts per log source and the storage metrics.
                HashMap eventsBySource = (HashMap) firstValue;
                la.a_2 metricsBuilder = (la.a_2) thirdValue;
                ArrayList sourceMetrics = (ArrayList) metricsBuilder.A_3;
                Cursor droppedCursor = (Cursor) input;
                // getClass() throws NullPointerException before any row is read if the queue is
                // null.
                eventQueue.getClass();
                
                while (droppedCursor.moveToNext()) {
                    String logSource = droppedCursor.getString(0);
                    int reasonCode = droppedCursor.getInt(1);
                    // Code 0 maps to REASON_UNKNOWN and codes 1 to 6 to fixed reasons; any other
                    // value, for example 9, is logged and also counted as REASON_UNKNOWN.
                    t5.c_2 reason = t5.c_2.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = t5.c_2.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = cacheFull;
                        } else if (reasonCode == 3) {
                            reason = t5.c_2.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = t5.c_2.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = t5.c_2.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = t5.c_2.SERVER_ERROR;
                        } else {
                            t_2.h("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        }
                    }
                    long droppedCount = droppedCursor.getLong(2);
                    // Rows for the same source are grouped into one list, so two rows for a source
                    // with codes 1 and 2 give that source a list of two entries.
                    if (!eventsBySource.containsKey(logSource)) {
                        eventsBySource.put(logSource, new ArrayList());
                    }
                    ((List) eventsBySource.get(logSource)).add(new t5.d_2(droppedCount, reason));
                }
                
                // HashMap iteration order sets the order of the sources in the metrics, and each
                // source's list is wrapped as unmodifiable.
                for (Map.Entry sourceEntry : (Set<Map.Entry>) eventsBySource.entrySet()) {
                    sourceMetrics.add(new t5.e_2((String) sourceEntry.getKey(), Collections.unmodifiableList((List) sourceEntry.getValue())));
                }
                
                // The last upload time is read inside a transaction and paired with the current
                // time from eventQueue.z to form the time window.
                long now = eventQueue.z.g();
                SQLiteDatabase metricsDb = eventQueue.a();
                metricsDb.beginTransaction();
                try {
                    Cursor stateCursor = metricsDb.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        globalState = new t5.g_2(stateCursor.getLong(0), now);
                    } finally {
                        stateCursor.close();
                    }
                    metricsDb.setTransactionSuccessful();
                } finally {
                    metricsDb.endTransaction();
                }
                metricsBuilder.z = globalState;
                long pageCount2 = eventQueue.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Bytes in use (page count times page size),
                // reported against the limit x5.a_2.f.a.
                long bytesInUse = pageCount2 * eventQueue.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxSize = x5.a_2.f.a;
                metricsBuilder.B = new t5.b_2(new t5.f_2(bytesInUse, maxSize));
                // The result is built from the builder fields set above, so each of them must be
                // assigned before the final line; the string comes from eventQueue.C.get().
                metricsBuilder.C = (String) eventQueue.C.get();
                return new t5.a_2((t5.g_2) metricsBuilder.z, Collections.unmodifiableList(sourceMetrics), (t5.b_2) metricsBuilder.B, (String) metricsBuilder.C);
        }
    }

    @Override
    public void b(final ControllerKey controllerKey, final int sequence) throws RemoteException {
        app.logging.SessionPlayerHandler sessionPlayerHandler = (app.logging.SessionPlayerHandler) this.firstArg;
        String key = (String) this.secondArg;
        j0_2 payload = (j0_2) this.thirdArg;
        
        // The payload is sent only when sessionPlayerHandler.J.b accepts this controller and key;
        // otherwise the call returns without notifying the controller.
        if (!sessionPlayerHandler.J.b(controllerKey, key)) {
            return;
        }
        controllerKey.e0(sequence, payload, key);
    }

    @Override
    public void handleRemoveItem(final ControllerRecord controllerRecord) {
        // Forwards the controller record to the library session's stub with null in the second
        // position, followed by the stored request and bundle.
        LibrarySession librarySession = (LibrarySession) this.secondArg;
        U1_2 request = (U1_2) this.firstArg;
        Bundle bundle = (Bundle) this.thirdArg;
        
        librarySession.stub.o(controllerRecord, null, request, bundle);
    }

    @Override
    public Object h() throws IllegalAccessException, InvocationTargetException {
        // Calls the stored Method reflectively on firstArg with the stored Class as its only
        // argument; for a static method the receiver is ignored, and anything the method throws
        // arrives wrapped in InvocationTargetException.
        Method method = (Method) this.secondArg;
        Class cls = (Class) this.thirdArg;
        return method.invoke(this.firstArg, new Object[]{cls});
    }

    @Override // expo.modules.kotlin.jni.JNIFunctionBody
    public Object invoke(Object[] args) throws FunctionCallException {
        // a_2.b converts the raw args with the function and app context, function.h runs the body,
        // and function.g.a.d converts its result before it is returned.
        l_2 function = (l_2) this.firstArg;
        String name = (String) this.secondArg;
        r8.a_2 appContext = (r8.a_2) this.thirdArg;
        // A null args array fails this check before the try, so that failure is not turned into a
        // FunctionCallException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
        try {
            return function.g.a.d(function.h.invoke(a_2.b(function, args, appContext)));
        } catch (Throwable th) {
            // Every Throwable reaches the caller as FunctionCallException, and any that is not already a
            // CodedException is first wrapped in UnexpectedException.
            CodedException codedException = !(th instanceof CodedException) ? new UnexpectedException(th) : (CodedException) th;
            // function.a and the stored name identify the failing function in the thrown
            // exception.
            throw new FunctionCallException(function.a, name, codedException);
        }
    }

    @Override // RemoteUtils.RemoteCall
    public Object call() throws RemoteException {
        // caseId 11 reports a success and any other value reports a failure; both paths return
        // null.
        switch (this.caseId) {
            case 11:
                IOnDoneCallback successCallback = (IOnDoneCallback) this.firstArg;
                String callName = (String) this.secondArg;
                Object result = this.thirdArg;
                try {
                    // A null result is sent as null rather than wrapped. A serialization failure
                    // is reported through the same callback by sendFailureResponseToHost.
                    successCallback.onSuccess(result == null ? null : androidx.car.app.serialization.Bundleable.create(result));
                    break;
                } catch (androidx.car.app.serialization.BundlerException e) {
                    RemoteUtils.sendFailureResponseToHost(successCallback, callName, e);
                    break;
                }
            // thirdArg is read as the Exception to report and is wrapped in a FailureResponse. If
            // that cannot be serialized, the failure is only logged under the call name and this
            // branch sends the host no callback.
            default:
                IOnDoneCallback failureCallback = (IOnDoneCallback) this.firstArg;
                Exception error = (Exception) this.thirdArg;
                String failedCallName = (String) this.secondArg;
                try {
                    failureCallback.onFailure(androidx.car.app.serialization.Bundleable.create(new FailureResponse(error)));
                    break;
                } catch (androidx.car.app.serialization.BundlerException e) {
                    Log.e("CarApp.Dispatch", "Serialization failure in ".concat(failedCallName), e);
                    break;
                }
        }
        return null;
    }

    @Override
    public Task<String> then(String token) {
        // firstArg is the messaging instance, secondArg the authorized entity and thirdArg the
        // previously cached token, which may be null.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.firstArg;
        String authorizedEntity = (String) this.secondArg;
        p_2 cachedToken = (p_2) this.thirdArg;
        // The key prefix is empty for the default app and app.e() for any other app; for the
        // default app and entity 123 the key is |T|123|*.
        String subtype = "";
        storage.MessagingStore store = FirebaseMessaging.c(firebaseMessaging.b);
        O6.g_2 app = firebaseMessaging.a;
        app.a();
        if (!"[DEFAULT]".equals(app.b)) {
            subtype = app.e();
        }
        String appVersion = firebaseMessaging.h_2.b();
        // The write happens under the store's lock and commit() writes it synchronously; when
        // p_2.a returns null nothing is written.
        synchronized (store) {
            String encoded = p_2.a(token, appVersion, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor editor = store.a.edit();
                editor.putString(subtype + "|T|" + authorizedEntity + "|*", encoded);
                editor.commit();
            }
        }
        // Only a changed token is announced, and only for the default app.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            app.a();
            if ("[DEFAULT]".equals(app.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.b);
                }
                // The new token goes out as the extra named token on a NEW_TOKEN intent, passed to
                // l7.h built on firebaseMessaging.b.
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new l7.h(firebaseMessaging.b).b(intent);
            }
        }
        // The token is returned as an already completed Task, whether or not it was stored or
        // announced.
        return Tasks.forResult(token);
    }

    @Override
    public void e(q9.k_2 config) {
        // secondArg is the event type, firstArg its data and thirdArg the request body; the data
        // appears only in the log message.
        String type = (String) this.secondArg;
        JSONObject data = (JSONObject) this.firstArg;
        JSONObject body = (JSONObject) this.thirdArg;
        // A null config lets every event through, while a config that rejects the type ends the
        // call with a log line and no request.
        if (config != null && !config.d(type)) {
            w0_2.D("Not tracking event forbidden by config. type=" + type + ", data=" + data + " custom=null");
            return;
        }
        f0_2 params = new f0_2((B_2) null);
        params.f("body", body.toString());
        // The request carries the user id from the __user_id preference, the value 3, the /events
        // path and a params object holding the body as a JSON string.
        Job request = new Job(Preferences.getString("__user_id"), 3, "/events", params, null);
        // The shared request queue is created when none is set and reused afterwards. Requests are
        // passed to it with a delay of 0.
        if (w0_2.h == null) {
            w0_2.h = new RequestVault(app.notification.G0_2.d, new x6.f_2(24));
        }
        w0_2.h.schedule(request, 0L);
    }

    @Override // X0.n_2
    public E0_2 f(int rendererIndex, TrackGroup group, int[] support) {
        // firstArg holds the selection parameters, and secondArg and thirdArg hold two language
        // strings that are passed unchanged to every item.
        X0.j_2 parameters = (X0.j_2) this.firstArg;
        String audioLanguage = (String) this.secondArg;
        String captioningLanguage = (String) this.thirdArg;
        Q_2 items = U_2.s();
        // One item is built per track of the group, so support must hold at least that many
        // entries.
        for (int index = 0; index < group.length; index += 1) {
            m_2 item = new m_2(rendererIndex, group, index, parameters, support[index], audioLanguage, captioningLanguage);
            items.c(item);
        }
        // Items come out in track order, index 0 first.
        return items.g();
    }

    @Override
    public ArrayList collapseEvents(List list) {
        // The new event comes from firstArg and its type from secondArg; the counts computed below
        // are written into the occurrences object from thirdArg and also put onto the new event's
        // stored copies.
        JSONObject event = (JSONObject) this.firstArg;
        String type = (String) this.secondArg;
        u_2 occurrences = (u_2) this.thirdArg;
        
        String campaignId = w3.a_2.y(event, "campaignId", null);
        String collapsing = w3.a_2.y(event, "collapsing", null);
        
        // This first pass only counts each category to size the lists below, each with one extra
        // slot for the new event. The categories are: no collapsing, last with an @ type, last
        // with another type, and any other collapsing value.
        int lastInternalCount = 0;
        int uncollapsedCount = 0;
        int lastCount = 0;
        int otherCount = 0;
        for (JSONObject stored : (List<JSONObject>) list) {
            String storedCollapsing = w3.a_2.y(stored, "collapsing", null);
            String storedType = stored.optString("type");
            if (storedCollapsing == null) {
                uncollapsedCount++;
            } else if ("last".equals(storedCollapsing)) {
                if (storedType.startsWith("@")) {
                    lastInternalCount++;
                } else {
                    lastCount++;
                }
            } else {
                otherCount++;
            }
        }
        
        ArrayList uncollapsed = new ArrayList(uncollapsedCount + 1);
        ArrayList lastInternal = new ArrayList(lastInternalCount + 1);
        ArrayList lastCollapsed = new ArrayList(lastCount + 1);
        ArrayList otherCollapsed = new ArrayList(otherCount + 1);
        long now = i9.a_2.t();
        Iterator<JSONObject> it = list.iterator();
        // previousAllTime carries the all-time count of a stored event that the new one replaces,
        // and stays 0 when nothing is replaced.
        long lastDay = 0;
        long previousAllTime = 0;
        
        // Events replaced by the new one only hand over their all-time count; expired uncollapsed events are dropped.
        while (it.hasNext()) {
            JSONObject next = it.next();
            String nextCollapsing = w3.a_2.y(next, "collapsing", null);
            String nextType = next.optString("type");
            // A stored last event of the same type is replaced when the new event's collapsing is
            // null or last. When several match, each one overwrites previousAllTime, so the count
            // from the one reached last wins. A missing or below-one allTime counts as 1.
            if ((collapsing == null || "last".equals(collapsing)) && "last".equals(nextCollapsing) && type.equals(nextType)) {
                JSONObject nextOccurrences = next.optJSONObject("occurrences");
                previousAllTime = Math.max(1L, nextOccurrences != null ? nextOccurrences.optLong("allTime", 1L) : 1L);
            } else if (campaignId != null && "campaign".equals(collapsing) && "campaign".equals(nextCollapsing) && type.equals(nextType) && campaignId.equals(next.optString("campaignId"))) {
                JSONObject nextOccurrences = next.optJSONObject("occurrences");
                previousAllTime = Math.max(1L, nextOccurrences != null ? nextOccurrences.optLong("allTime", 1L) : 1L);
            } else if (nextCollapsing != null || now - next.optLong("actionDate", now) < A0_2.f) {
                if (nextCollapsing == null) {
                    uncollapsed.add(next);
                } else if ("last".equals(nextCollapsing)) {
                    if (nextType.startsWith("@")) {
                        lastInternal.add(next);
                    } else {
                        lastCollapsed.add(next);
                    }
                } else {
                    otherCollapsed.add(next);
                }
            }
        }
        
        JSONObject uncollapsedCopy = null;
        JSONObject collapsedCopy = null;
        // An event without collapsing is stored twice: a plain copy in the uncollapsed list and a
        // second copy marked last, so on later calls that copy is replaced like any last entry of
        // the same type.
        if (collapsing == null) {
            try {
                uncollapsedCopy = new JSONObject(event.toString());
                uncollapsed.add(uncollapsedCopy);
            } catch (JSONException e) {
                Log.e("TelnoTec", "Could not store uncollapsed tracked event", e);
            }
        }
        // Example: a replaced event with allTime 4 gives 5, and with nothing replaced allTime is
        // 1.
        long allTime = previousAllTime + 1;
        try {
            collapsedCopy = new JSONObject(event.toString());
            if (collapsing == null) {
                collapsedCopy.put("collapsing", "last");
                collapsing = "last";
            }
            if ("last".equals(collapsing)) {
                if (type.startsWith("@")) {
                    lastInternal.add(collapsedCopy);
                } else {
                    lastCollapsed.add(collapsedCopy);
                }
            } else {
                otherCollapsed.add(collapsedCopy);
            }
        } catch (JSONException e) {
            // When copying fails, the copy stays null and receives no occurrences below.
            Log.e("TelnoTec", "Could not store collapsed tracked event", e);
        }
        
        // Each category is sorted with the same comparator and then passed, with its own limit
        // field from A0_2, to A0_2.s, whose results are what is kept.
        A1.d_2 comparator = new A1.d_2(19);
        uncollapsed.sort(comparator);
        lastInternal.sort(comparator);
        lastCollapsed.sort(comparator);
        otherCollapsed.sort(comparator);
        
        List keptUncollapsed = A0_2.s(A0_2.e, uncollapsed);
        List keptLastInternal = A0_2.s(A0_2.b, lastInternal);
        List keptLast = A0_2.s(A0_2.c, lastCollapsed);
        List keptOther = A0_2.s(A0_2.d, otherCollapsed);
        
        // Order of the returned list: last entries with @ types, other last entries, other
        // collapsed entries, then uncollapsed ones.
        ArrayList result = new ArrayList(keptLastInternal.size() + keptLast.size() + keptOther.size() + keptUncollapsed.size());
        result.addAll(keptLastInternal);
        result.addAll(keptLast);
        result.addAll(keptOther);
        result.addAll(keptUncollapsed);
        
        long lastThreeDays = 0;
        long lastSevenDays = 0;
        long lastFifteenDays = 0;
        long allTimeCount = 0;
        long lastThirtyDays = 0;
        long lastSixtyDays = 0;
        long lastNinetyDays = 0;
        
        // Only kept uncollapsed events of the same type are counted, including the new plain copy.
        // days is the age in whole days rounded down: 36 hours gives 1 and counts in every window
        // from one day up, while 50 hours gives 2 and skips the one-day window. Each window
        // includes every shorter one.
        for (JSONObject kept : (List<JSONObject>) keptUncollapsed) {
            if (type.equals(kept.optString("type"))) {
                long actionDate = kept.optLong("actionDate", now);
                allTimeCount++;
                double days = Math.floor((now - actionDate) / 86400000.0d);
                if (days <= 1.0d) {
                    lastDay++;
                }
                if (days <= 3.0d) {
                    lastThreeDays++;
                }
                if (days <= 7.0d) {
                    lastSevenDays++;
                }
                if (days <= 15.0d) {
                    lastFifteenDays++;
                }
                if (days <= 30.0d) {
                    lastThirtyDays++;
                }
                if (days <= 60.0d) {
                    lastSixtyDays++;
                }
                if (days <= 90.0d) {
                    lastNinetyDays++;
                }
            }
        }
        
        // The all-time value is the larger of the carried count plus one and the counted events,
        // so 5 against 3 gives 5.
        occurrences.a = Math.max(allTime, allTimeCount);
        occurrences.b = lastDay;
        occurrences.c = lastThreeDays;
        occurrences.d = lastSevenDays;
        occurrences.e = lastFifteenDays;
        occurrences.f = lastThirtyDays;
        occurrences.g = lastSixtyDays;
        occurrences.h = lastNinetyDays;
        
        // Occurrences are put on the same copy objects that were added to the category lists
        // above; a JSONException here is only logged, and result is returned as it is.
        try {
            if (collapsedCopy != null) {
                collapsedCopy.put("occurrences", occurrences.d());
            }
            if (uncollapsedCopy != null) {
                uncollapsedCopy.put("occurrences", occurrences.d());
            }
        } catch (JSONException e) {
            Log.w("TelnoTec", "Could not store occurrences", e);
        }
        
        return result;
    }

    @Override
    public void invoke(Object listener) {
        // secondArg and firstArg hold the old and new position info; the listener gets the a field
        // of each one's z.c, then the reason code.
        C7.b_2 oldInfo = (C7.b_2) this.secondArg;
        C7.b_2 newInfo = (C7.b_2) this.firstArg;
        Integer reason = (Integer) this.thirdArg;
        Player.Listener playerListener = (Player.Listener) listener;
        playerListener.onPositionDiscontinuity(((SessionCommands) oldInfo.z).c.a, ((SessionCommands) newInfo.z).c.a, reason.intValue());
    }

    @Override // AsyncFunction
    public app.futures.BitmapFuture apply(Object input) {
        // caseId 6 schedules work built from a media items result; any other value schedules work
        // built from a list.
        int mode = this.caseId;
        Object third = this.thirdArg;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (mode) {
            case 6:
                SessionStub sessionStub = (SessionStub) second;
                ControllerRecord controllerRecord = (ControllerRecord) first;
                t1_2 task = (t1_2) third;
                I0_2 mediaItemsWithStartPosition = (I0_2) input;
                // Both branches build the work and hand it, together with the session handler and
                // a new future, to FutureTransforms.R. The future is returned without waiting.
                Handler handler = sessionStub.l;
                Y1_2 success = new Y1_2(0);
                DispatchRunnable dispatchRunnable = new DispatchRunnable(sessionStub, task, mediaItemsWithStartPosition, 14);
                app.network.PendingTask initTask = new app.network.PendingTask(sessionStub, controllerRecord, dispatchRunnable);
                BaseTask future = new BaseTask();
                FutureTransforms.R(handler, new DispatchRunnable(future, initTask, success));
                return future;
            default:
                // Scheduled the same way as case 6, with a DispatchTask over the input list and
                // the controller callbacks in place of the media items work.
                SessionStub sessionStub2 = (SessionStub) second;
                ControllerRecord controllerRecord2 = (ControllerRecord) first;
                ControllerCallbacks controllerCallbacks = (ControllerCallbacks) third;
                List list = (List) input;
                Handler handler2 = sessionStub2.l;
                Y1_2 success2 = new Y1_2(0);
                app.solsara.DispatchTask dispatchTask = new app.solsara.DispatchTask(sessionStub2, controllerCallbacks, controllerRecord2, list, 12);
                app.network.PendingTask initTask2 = new app.network.PendingTask(sessionStub2, controllerRecord2, dispatchTask);
                BaseTask future2 = new BaseTask();
                FutureTransforms.R(handler2, new DispatchRunnable(future2, initTask2, success2));
                return future2;
        }
    }

    @Override // expo.modules.kotlin.jni.JNIAsyncFunctionBody
    public void invoke(Object[] args, PromiseImpl promiseImpl) {
        // Case 0 runs a regular function body and any other value a suspend function. Both return
        // at once, and because promiseImpl goes into the scheduled block, the outcome is reported
        // through the promise.
        switch (this.caseId) {
            case 0:
                String name = (String) this.secondArg;
                f_2 function = (f_2) this.firstArg;
                r8.a_2 appContext = (r8.a_2) this.thirdArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promiseImpl, "promiseImpl");
                d_2 body = new d_2(promiseImpl, function, name, args, appContext);
                i queue = function.g;
                // Queues other than DEFAULT and MAIN throw NoWhenBranchMatchedException before any work is
                // scheduled.
                if (queue == i.DEFAULT) {
                    // DEFAULT runs in appContext.g and MAIN in appContext.h; the last argument to
                    // the e_2 wrapper is 0 or 1 depending on the queue.
                    v_2.k(appContext.g, null, null, new e_2(body, null, 0), 3);
                    return;
                } else if (queue == i.MAIN) {
                    v_2.k(appContext.h, null, null, new e_2(body, null, 1), 3);
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            default:
                String name2 = (String) this.secondArg;
                k_2 suspendFunction = (k_2) this.firstArg;
                r8.a_2 appContext2 = (r8.a_2) this.thirdArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promiseImpl, "promiseImpl");
                // Same queue-to-scope mapping as case 0, checked in the other order, with the args
                // and the promise passed straight to j_2.
                i queue2 = suspendFunction.g;
                nb.d_2 scope;
                if (queue2 == i.MAIN) {
                    scope = appContext2.h;
                } else if (queue2 == i.DEFAULT) {
                    scope = appContext2.g;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                v_2.k(scope, null, null, new j_2(promiseImpl, suspendFunction, name2, args, appContext2, null), 3);
                return;
        }
    }
}
