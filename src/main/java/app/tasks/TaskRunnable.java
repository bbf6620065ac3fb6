/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind and applied to a single
 * untyped payload that each case casts to the type it expects. The cases cover billing callbacks,
 * bottom sheet settling, drawer edge peeking, small widget updates, draining a worker queue, a
 * chained preferences export, presence renewal, event posting, readiness-gated runnables and a
 * consent-gated job loop. Case 13 loops without returning. The default case runs tasks from a
 * FetchExecutor until none is left, and on failure resubmits this same runnable before rethrowing.
 */
package app.tasks;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import app.logging.SettleTracker;

import app.notification.ApiClient;
import app.notification.ExportChunk;
import app.notification.Job;
import app.notification.JobQueue;
import app.notification.Preferences;
import app.notification.MessageScreen;
import app.notification.PendingRequest;
import app.notification.PresenceManager;
import app.notification.QueryParam;
import app.notification.RequestCallback;
import app.notification.RequestVault;
import app.notification.ScreenLoader;
import app.notification.ScreenTask;
import app.notification.TelnoTec;

import billing.BillingLog;
import billing.ServiceCallback;
import callbacks.ResultTask;
import androidx.customview.widget.ViewDragHelper;
import drawer.DrawerContainer;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import events.EventBus;
import events.EventTask;
import executors.TaskWorker;
import log.DebugLog;
import model.Payload;
import response.Response;
import ro.miledex.frecventa.R;
import runnables.ListTask;
import runnables.PagedTask;
import scheduling.FetchExecutor;
import scheduling.Task;
import scheduling.TaskLogger;
import scheduling.TaskQueue;
import text.Strings;
import kotlin.jvm.internal.Intrinsics;
import web.WebTask;
import widget.DropDownList;

public final class TaskRunnable implements Runnable {
   /**
    * Its runtime type must match what the case for kind casts it to, otherwise run throws
    * ClassCastException.
    */
   public final Object payload;
   /**
    * Values 0 to 14 pick a specific case; any other value falls into the default FetchExecutor
    * loop.
    */
   public final int kind;

   /**
    * No validation happens here, so a mismatched kind and payload only fails when run is called.
    */
   public TaskRunnable(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            ServiceCallback callback = (ServiceCallback) this.payload;
            try {
               ((BillingClientCore) callback.target).stateListener.onBillingServiceDisconnected();
            } catch (Throwable e) {
               // The listener's exception is logged and swallowed so it does not escape into
               // whatever thread runs this.
               BillingLog.warn("BillingClient", "Exception calling onBillingServiceDisconnected.", e);
            }
            return;
         }
         case 1: {
            PendingBillingCall call = (PendingBillingCall) this.payload;
            BillingClientCore client = call.client;
            // The client state is set to 0 before the TIMEOUT outcome goes out, first through
            // reportResult with code 24 and then to the waiting call itself.
            client.setState(0);
            BillingOutcome timeout = BillingResults.TIMEOUT;
            client.reportResult(24, call.request, timeout);
            call.onResult(timeout);
            return;
         }
         case 2: {
            SettleTracker tracker = (SettleTracker) this.payload;
            // Cleared before any settling work so the tracker can be posted again during this run.
            tracker.runnablePosted = false;
            BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
            ViewDragHelper dragHelper = behavior.viewDragHelper;
            // continueSettling returns true while the drag helper is still moving the sheet, so
            // the tracker is driven again toward the same target; once motion stops, a sheet still
            // marked settling is switched to the target state directly.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               tracker.settleToState(tracker.targetState);
            } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
               behavior.setStateInternal(tracker.targetState);
            }
            return;
         }
         case 3: {
            DrawerDragCallback callback = (DrawerDragCallback) this.payload;
            DrawerContainer layout = callback.layout;
            int edgeSize = callback.dragHelper.getEdgeSize();
            int gravity = callback.gravity;
            // 3 is the left gravity, 5 the right one
            boolean leftEdge = gravity == Gravity.LEFT;
            View drawer;
            int targetLeft;
            if (leftEdge) {
               drawer = layout.findDrawerWithGravity(Gravity.LEFT);
               // Worked example: a 300 px left drawer with a 20 px edge gives targetLeft -280,
               // leaving 20 px visible; on the right, a 1080 px layout gives 1060.
               targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
            } else {
               drawer = layout.findDrawerWithGravity(Gravity.RIGHT);
               targetLeft = layout.getWidth() - edgeSize;
            }

            // A peek happens only when the drawer shows less than the target, its lock mode is 0,
            // and it exists at all.
            if (drawer != null
               && (leftEdge && drawer.getLeft() < targetLeft || !leftEdge && drawer.getLeft() > targetLeft)
               && layout.getDrawerLockMode(drawer) == 0) {
               DrawerLayoutParams params = (DrawerLayoutParams) drawer.getLayoutParams();
               callback.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
               params.isPeeking = true;
               layout.invalidate();
               // The opposite drawer is closed so that only one side peeks at a time.
               View otherDrawer = layout.findDrawerWithGravity(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
               if (otherDrawer != null) {
                  layout.closeDrawer(otherDrawer);
               }

               // The flag makes the cancel broadcast happen once until it is cleared, so children
               // do not get repeated cancels.
               if (!layout.childrenCanceledTouch) {
                  // Send a cancel event (action 3) to every child
                  long now = SystemClock.uptimeMillis();
                  MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                  int childCount = layout.getChildCount();

                  for (int i = 0; i < childCount; ++i) {
                     layout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                  }

                  // Recycled only after every child has received the event.
                  cancelEvent.recycle();
                  layout.childrenCanceledTouch = true;
               }
            }
            return;
         }
         case 4: {
            DropDownList list = (DropDownList) this.payload;
            // The resolver is cleared before the refresh so the recomputed drawable state no
            // longer uses it.
            list.hoverResolver = null;
            list.drawableStateChanged();
            return;
         }
         case 5: {
            SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) this.payload;
            // The keyboard is requested only if a request is still pending, and the flag is
            // cleared so a later run does nothing.
            if (searchText.hasPendingShowSoftInputRequest) {
               ((InputMethodManager) searchText.getContext().getSystemService("input_method"))
                  .showSoftInput(searchText, 0);
               searchText.hasPendingShowSoftInputRequest = false;
            }
            return;
         }
         case 6: {
            ((Toolbar) this.payload).showOverflowMenu();
            return;
         }
         case 7: {
            TaskWorker worker = (TaskWorker) this.payload;
            AtomicInteger pendingWorkers = worker.pendingWorkers;
            String name = worker.name;
            LinkedBlockingQueue workQueue = worker.workQueue;
            try {
               // poll does not block; an empty queue only logs a trace.
               Runnable runnable = (Runnable) workQueue.poll();
               if (runnable != null) {
                  runnable.run();
               } else {
                  DebugLog.trace("%s: Worker has nothing to run", name, TaskWorker.class);
               }
            } finally {
               // Runs even if the polled runnable throws, so the pending count stays accurate. If
               // work remains, another worker is started to keep draining; for example, with 2
               // pending and an empty queue, it logs that 1 worker is left.
               int remaining = pendingWorkers.decrementAndGet();
               if (!workQueue.isEmpty()) {
                  worker.startWorker();
               } else {
                  DebugLog.verbose(TaskWorker.class, "%s: worker finished; %d workers left", name, remaining);
               }
            }
            return;
         }
         case 8: {
            // The output begins as {"sharedPreferences": followed by the preferences JSON, a
            // closing brace and a newline; the chained steps below append to the same builder.
            StringBuilder builder = Strings.builderOf("{\"sharedPreferences\":");
            builder.append(Preferences.sharedPreferencesJson().toString());
            builder.append("}\n");
            ArrayList names = Preferences.collectionNames();
            // Each step holds a reference to the next one; the chain starts with listStep
            AtomicReference current = new AtomicReference<>(null);
            AtomicReference listStep = new AtomicReference<>(null);
            AtomicReference chunkStep = new AtomicReference<>(null);
            AtomicReference secondChunkStep = new AtomicReference<>(null);
            AtomicReference thirdChunkStep = new AtomicReference<>(null);
            AtomicReference pageStep = new AtomicReference<>(null);
            AtomicReference finishStep = new AtomicReference<>(null);
            // The references let each step be built before the step it points to exists. The links
            // go listStep, chunkStep, secondChunkStep, thirdChunkStep, pageStep and back to
            // listStep, with finishStep also given to listStep.
            listStep.set(new ListTask(names, current, chunkStep, finishStep, 13));
            chunkStep.set(new ExportChunk(current, builder, secondChunkStep, 0));
            secondChunkStep.set(new ExportChunk(current, thirdChunkStep, builder));
            thirdChunkStep.set(new ExportChunk(current, builder, pageStep, 2));
            // The query starts as limit 1000 and is shared with the page step through this
            // reference.
            AtomicReference query = new AtomicReference<>(new QueryParam("limit", "1000"));
            pageStep.set(new PagedTask(current, query, builder, listStep, pageStep));
            finishStep.set(new ResultTask(this, builder, 17));
            // Only the first step is started, through runDelayed with delay 0; this case then
            // returns without waiting for the chain.
            TelnoTec.runDelayed((Runnable) listStep.get(), 0L);
            return;
         }
         case 9: {
            try {
               // If renew throws, the catch below logs it and no renewal is rescheduled.
               PresenceManager.renew((PresenceManager) this.payload);
               synchronized ((PresenceManager) this.payload) {
                  PresenceManager presence = (PresenceManager) this.payload;
                  Handler handler = presence.handler;
                  if (handler != null) {
                     // The delay is a tenth of the interval, for example 6000 ms for an interval
                     // of 60000. A null handler means nothing is rescheduled.
                     handler.postDelayed(presence.renewTask, Math.round(presence.interval / 10L));
                  }
               }
            } catch (Exception e) {
               Log.d("TelnoTec", "Unexpected error while renewing presence", e);
            }
            return;
         }
         case 10: {
            ApiClient.getInstance().handle((String) this.payload);
            return;
         }
         case 11: {
            EventBus bus = TelnoTec.eventBus;
            Payload item = (Payload) this.payload;
            // The payload is wrapped in an EventTask of kind 2 before posting.
            bus.post(new EventTask(2, item));
            return;
         }
         case 12: {
            // The fast path runs without locking. The second check under the lock keeps a runnable
            // from being queued after readiness changes.
            if (TelnoTec.isReady()) {
               ((Runnable) this.payload).run();
            } else {
               TreeMap pending = TelnoTec.pendingRunnables;
               synchronized (pending) {
                  // Check again under the lock before queueing
                  if (TelnoTec.isReady()) {
                     ((Runnable) this.payload).run();
                  } else {
                     // A random key gives each runnable its own entry even if the same one is
                     // posted twice; the TreeMap orders entries by key string, not by posting
                     // order.
                     pending.put(UUID.randomUUID().toString(), (Runnable) this.payload);
                  }
               }
            }
            return;
         }
         case 13: {
            // This case never returns; the thread stays in the loop below.
            RequestVault vault = (RequestVault) this.payload;
            JobQueue jobs = vault.jobs;

            while (true) {
               try {
                  // Sleep until the next job is due and consent is given
                  while (true) {
                     Job next = (Job) jobs.pending.peek();
                     long dueAt;
                     if (next == null) {
                        // An empty queue or missing consent gives Long.MAX_VALUE, so the thread
                        // sleeps until it is interrupted.
                        dueAt = Long.MAX_VALUE;
                     } else {
                        dueAt = next.notBefore;
                     }

                     if (!TelnoTec.hasUserConsent()) {
                        dueAt = Long.MAX_VALUE;
                     }

                     // For example, notBefore 5000 at time 3000 gives a 2000 ms sleep, after which
                     // the due time is computed again.
                     long delay = dueAt - SystemClock.elapsedRealtime();
                     if (delay <= 0L) {
                        // A permit must be acquired before the job is taken; the failure paths
                        // below give it back.
                        RequestVault.permits.acquire();
                        break;
                     }

                     if (dueAt == Long.MAX_VALUE) {
                        if (!TelnoTec.hasUserConsent()) {
                           TelnoTec.logDebug("RequestVault: waiting for user consent");
                        } else {
                           TelnoTec.logDebug("RequestVault: waiting for next job");
                        }
                     } else {
                        TelnoTec.logDebug("RequestVault: sleeping " + delay + " ms");
                     }

                     Thread.sleep(delay);
                  }
               } catch (InterruptedException e) {
                  // An interrupt cuts the sleep short, and the wait starts over with a fresh due
                  // time and consent check.
                  continue;
               }

               try {
                  Job job = (Job) jobs.pending.take();
                  // Persisted right after removal so the stored queue no longer holds the taken
                  // job.
                  jobs.persist();
                  PendingRequest request = new PendingRequest(job.request);
                  request.callback = new RequestCallback(this, request, 3);
                  // Consent is checked again after taking the job, because it may have been
                  // withdrawn while waiting. The job then fails through its callback instead of
                  // being executed.
                  if (!TelnoTec.hasUserConsent()) {
                     request.callback.onFailure(new RuntimeException("Missing user consent"),
                        new Response("Missing user consent"));
                     continue;
                  }

                  vault.client.execute(request);
               } catch (InterruptedException e) {
                  // Both failure paths return the permit so a failed job does not use up a slot.
                  RequestVault.permits.release();
               } catch (Exception e) {
                  Log.e("TelnoTec", "Failed to execute job", e);
                  RequestVault.permits.release();
               }
            }
         }
         case 14: {
            WebTask task = (WebTask) this.payload;
            ((WebView) task.webView).stopLoading();
            ScreenLoader loader = (ScreenLoader) task.listener;
            loader.screen.statusText.setText(R.string.telnotec_network_error);
            MessageScreen screen = loader.screen;
            screen.runOnUi(new ScreenTask(screen, 0));
            return;
         }
         default:
            while (true) {
               FetchExecutor executor = (FetchExecutor) this.payload;
               Task task;
               synchronized (executor) {
                  // Tasks are fetched while holding the executor's monitor; a null task ends this
                  // thread's loop.
                  task = executor.awaitTaskToRun();
               }

               if (task == null) {
                  return;
               }

               TaskQueue queue = task.queue;
               // Throws if the task has no queue, before any timing or logging.
               Intrinsics.checkNotNull(queue);
               // Timing is measured only when FINE logging is on; -1 marks it as unused otherwise.
               boolean loggable = FetchExecutor.logger.isLoggable(Level.FINE);
               long startNanos;
               if (loggable) {
                  startNanos = System.nanoTime();
                  TaskLogger.log(task, queue, "starting");
               } else {
                  startNanos = -1L;
               }

               try {
                  FetchExecutor.runTask(executor, task);
               } catch (Throwable e) {
                  // Hand the loop over to a new thread before rethrowing
                  try {
                     ((ThreadPoolExecutor) executor.backend.executor).execute(this);
                     throw e;
                  } finally {
                     // The failure duration is logged even if resubmitting this runnable throws.
                     if (loggable) {
                        TaskLogger.log(task, queue, "failed a run in ".concat(TaskLogger.formatDuration(System.nanoTime() - startNanos)));
                     }
                  }
               }

               if (loggable) {
                  // After a successful run the loop goes back to fetch the next task.
                  TaskLogger.log(task, queue, "finished run in ".concat(TaskLogger.formatDuration(System.nanoTime() - startNanos)));
               }
            }
      }
   }
}
