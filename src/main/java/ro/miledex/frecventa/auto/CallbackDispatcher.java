/*
 * Packs a target, an argument and an opcode into a Runnable so that one of twelve actions can run
 * later, for example after being posted to another thread. run() casts the target and the argument
 * to the types its opcode expects, so a pair that does not match the opcode fails with
 * ClassCastException. Actions range from LiveData observation and update fan-out to job queueing,
 * event scheduling, status bar styling and audio setup.
 */
package ro.miledex.frecventa.auto;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.media.AudioManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import response.Response;

import audio.NotificationDisplayer;

import callbacks.ReadyCallback;

import com.facebook.react.modules.statusbar.StatusBarModule;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import dispatch.UpdateDispatcher;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.UpdateListener;

import app.notification.ApiClient;
import app.notification.Job;
import app.notification.JobCallback;
import app.notification.JobQueue;
import app.notification.Preferences;
import app.notification.QueryParams;
import app.notification.ResponseHandler;
import app.notification.TelnoTec;
import app.notification.TrackingState;
import app.notification.WrappedRunnable;

import kotlin.jvm.functions.Function1;

import updates.Update;

/** Runs one of several deferred callbacks, selected by opcode. */
public final class CallbackDispatcher implements Runnable {
    /**
     * Cases 0 to 10 each pick one action, and any other value reaches the default branch.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public CallbackDispatcher(Object target, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            // observeForever registers the observer without a lifecycle owner, so it stays active
            // until it is removed explicitly.
            case 0:
                ((LiveData) this.target).observeForever((Observer) this.argument);
                return;
            case 1:
                // Passes the callback to RadioAutoModule's static helper, with the module as the
                // receiver.
                RadioAutoModule.runWhenConnected((RadioAutoModule) this.target, (Function1) this.argument);
                return;
            case 2:
                ((UpdateListener) this.target).onUpdate((Update) this.argument);
                return;
            case 3:
                {
                    UpdateDispatcher dispatcher = (UpdateDispatcher) this.target;
                    Update update = (Update) this.argument;
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed during onUpdate do not change this pass.
                    Iterator iterator = ((CopyOnWriteArrayList) dispatcher.listeners).iterator();
                    while (iterator.hasNext()) {
                        ((UpdateListener) iterator.next()).onUpdate(update);
                    }
                    return;
                }
            case 4:
                ((JobQueue) this.target).add((Job) this.argument);
                return;
            case 5:
                // Throwing null raises a NullPointerException when the flag is absent, and a
                // present flag makes this case do nothing.
                if (!((TrackingState) this.target).hasFlag((String) this.argument)) {
                    throw null;
                }
                return;
            case 6:
                {
                    JobCallback callback = (JobCallback) this.target;
                    ((ApiClient) callback.client).send((Job) this.argument);
                    return;
                }
            case 7:
                {
                    Job job = (Job) this.target;
                    Response response = (Response) this.argument;
                    // For a job without a response handler, the response is dropped without
                    // notice.
                    ResponseHandler handler = job.responseHandler;
                    if (handler != null) {
                        handler.onSuccess(response);
                    }
                    return;
                }
            case 8:
                {
                    QueryParams params = (QueryParams) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    ApiClient client = TrackingState.getApiClient();
                    // The job is built from the stored user id and the given query params, then
                    // scheduled with zero delay.
                    Job job = new Job(Preferences.getString("__user_id"), 3, "/events/", params, null);
                    client.scheduler.schedule(job, 0L);
                    // The optional runnable is wrapped with opcode 1 and posted with zero delay,
                    // only after the job is scheduled.
                    if (runnable != null) {
                        TelnoTec.runDelayed(new WrappedRunnable(1, runnable), 0L);
                    }
                    return;
                }
            case 9:
                StatusBarModule.setStyle((Activity) this.target, (String) this.argument);
                return;
            case 10:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters parameters = (JobParameters) this.argument;
                    // Passing false tells JobScheduler not to reschedule this job.
                    service.jobFinished(parameters, false);
                    return;
                }
            default:
                {
                    Context context = (Context) this.target;
                    ReadyCallback readyCallback = (ReadyCallback) this.argument;
                    // The AudioManager is stored in the shared static field before onReady, so the
                    // callback can already use it.
                    NotificationDisplayer.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    readyCallback.onReady();
                    return;
                }
        }
    }
}
