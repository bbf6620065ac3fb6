/*
 * Bundles a target object, an argument and an integer opcode into one Runnable, and on run()
 * carries out one small action chosen by the opcode. Each branch casts the target and argument to
 * the types it expects and calls into them, so the caller must pair each opcode with matching
 * objects or the task fails with a ClassCastException when it runs. The class keeps no state
 * beyond its three final fields. Any opcode outside 0 to 28 falls to the default branch, which
 * always throws.
 */
package app.logging;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.IInterface;
import android.os.Process;
import android.os.StrictMode;
import android.view.Surface;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.facebook.react.fabric.events.EventEmitterWrapper;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.MetricsCollector;
import analytics.EventTime;
import async.ResultSink;
import audio.MetadataListener;
import billing.BillingConnection;
import bridge.MediaSessionRef;
import callbacks.ExitListener;
import kotlin.jvm.internal.Intrinsics;
import app.network.ItemConsumer;
import compat.ActivityReference;
import compat.TypefaceCallback;
import components.ProviderSet;
import components.SingleAssignProvider;
import concurrent.CompletableTask;
import concurrent.PriorityThreadFactory;
import dispatch.EventDispatcher;
import events.EmitterCall;
import events.EventEmitterHolder;
import executor.SerialRunner;
import futures.TaskWrapper;
import handlers.EventProcessor;
import inject.ValueProvider;
import intents.IntentHandler;
import loader.UriLoader;
import media.MediaEvent;
import messages.QueuedMessage;
import pipeline.PipelineInput;
import playback.LockedState;
import playback.PlaybackController;
import playback.StateCalculator;
import player.ComponentListener;
import player.DecoderStats;
import player.PlayerEvent;
import player.PlayerImpl;
import player.VideoSizeEvent;
import registry.SessionHolder;
import registry.ValueSupplier;
import renderer.VideoEventListener;
import renderer.VideoListenerHolder;
import reporting.DecoderReport;
import source.SourceHandler;
import source.Token;
import app.net.KindAdapter;
import storage.MessagingStore;
import surface.SurfaceBridge;
import tasks.TaskSource;
import transform.MatrixTransform;
import video.VideoSize;

import expo.modules.audio.Metadata;
import expo.modules.webview.DomWebView;
import expo.modules.webview.ScrollToParam;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SwitchTask implements Runnable {
   /**
    * Selects the branch in run(): 0 to 28 each have their own action, and every other value
    * reaches the default branch.
    */
   public final int opcode;
   /**
    * The object acted on in most branches; in case 13 it is the Callable to call and in case 22 it
    * is the first value passed.
    */
   public final Object target;
   public final Object argument;

   /**
    * The parameter order (target, argument, opcode) differs from the field order, so callers must
    * pass the code last.
    */
   public SwitchTask(Object target, Object argument, int opcode) {
      this.opcode = opcode;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.opcode) {
         case 0:
            NodeRegistry nodeRegistry = (NodeRegistry)this.target;
            Node node = (Node)this.argument;
            // Case 0: the registry returns a slot for the node, and the node is stored in that
            // slot.
            nodeRegistry.slotFor(node).node = node;
            return;
         case 1:
            ConnectionHandler handler = (ConnectionHandler)this.target;
            IInterface callback = (ControllerCallback)this.argument;
            SessionHolder holder = handler.holder;
            // Case 1: the record is found by the callback's binder, and a callback with no record
            // leaves the holder unchanged.
            ControllerRecord record = holder.findRecord(callback.asBinder());
            if(record != null) {
               holder.removeRecord(record);
            }

            return;
         case 2:
            ConnectionHandler connectionHandler = (ConnectionHandler)this.target;
            ControllerRecord controllerRecord = (ControllerRecord)this.argument;
            connectionHandler.holder.handleRecord(controllerRecord);
            return;
         case 3:
            UriLoader loader = (UriLoader)this.target;
            Uri uri = (Uri)this.argument;
            // Case 3: the pending flag is cleared before load runs, so the loader no longer counts
            // this task as outstanding.
            loader.pending = false;
            loader.load(uri);
            return;
         case 4:
            ControllerInfo info = (ControllerInfo)this.target;
            // Case 4: the argument is another SwitchTask, which runs inside the guard's lock right
            // after flush, so no other thread locking the same object can run between the two.
            SwitchTask task = (SwitchTask)this.argument;
            ((PlaybackController)info.controller).ensureReady();
            LockedState state = (LockedState)info.guard;
            synchronized(state.lock) {
               state.flush();
               task.run();
               return;
            }
         case 5:
            StateCalculator calculator = (StateCalculator)this.target;
            PipelineInput input = (PipelineInput)this.argument;
            // Case 5: the result computed from the input, the calculator's mode and 0 replaces the
            // calculator's current value.
            calculator.current.set(calculator.compute(input, calculator.mode, 0));
            return;
         case 6:
            ((TypefaceCallback)this.target).deliverTypeface((Typeface)this.argument);
            return;
         case 7:
            EventEmitterHolder emitterHolder = (EventEmitterHolder)this.target;
            EmitterCall call = (EmitterCall)this.argument;
            // Case 7: with an emitter present the call runs now; otherwise it is queued in a list
            // created on first use, so calls made before the emitter exists are kept in order.
            EventEmitterWrapper emitter = emitterHolder.emitter;
            if(emitter != null) {
               call.invoke(emitter);
               return;
            }

            LinkedList pendingCalls = emitterHolder.pendingCalls;
            if(pendingCalls == null) {
               pendingCalls = new LinkedList();
               emitterHolder.pendingCalls = pendingCalls;
            }

            pendingCalls.add(call);
            return;
         case 8:
            SingleAssignProvider provider = (SingleAssignProvider)this.target;
            ValueProvider delegate = (ValueProvider)this.argument;
            // Case 8: the delegate may be set only once; a second call throws before any field
            // changes.
            if(provider.delegate != SingleAssignProvider.EMPTY) {
               throw new IllegalStateException("provide() can be called only once.");
            }

            PendingCallback pending;
            // The pending callback is taken and cleared and the delegate set under one lock, so
            // the callback is handed the delegate once and no later caller sees it.
            synchronized(provider) {
               pending = provider.pending;
               provider.pending = null;
               provider.delegate = delegate;
            }

            // The callback that waited for the value is told of the new delegate.
            pending.a(delegate);
            return;
         case 9:
            ProviderSet providerSet = (ProviderSet)this.target;
            ValueProvider valueProvider = (ValueProvider)this.argument;
            // Case 9: while values is null the provider is kept for later; after that the provider
            // is evaluated at once and its value appended, and the lock makes each provider go to
            // exactly one of the two lists.
            synchronized(providerSet) {
               if(providerSet.values == null) {
                  providerSet.providers.add(valueProvider);
                  return;
               }

               providerSet.values.add(valueProvider.get());
               return;
            }
         case 10:
            ((ItemConsumer)this.target).accept(this.argument);
            return;
         case 11:
            ((SourceHandler)this.target).handle((MediaEvent)this.argument);
            return;
         case 12:
            PriorityThreadFactory factory = (PriorityThreadFactory)this.target;
            Runnable runnable = (Runnable)this.argument;
            // Case 12: priority and an optional StrictMode policy are applied to the current
            // thread before the runnable starts, so it runs under those settings.
            Process.setThreadPriority(factory.priority);
            StrictMode.ThreadPolicy policy = factory.threadPolicy;
            if(policy != null) {
               StrictMode.setThreadPolicy(policy);
            }

            runnable.run();
            return;
         case 13:
            Callable callable = (Callable)this.target;
            // Case 13: the callable's return value or its exception goes to the task's sink, so
            // exactly one of setResult and setFailure is called; an Error is not caught and
            // propagates.
            ResultSink sink = (CompletableTask)((TaskWrapper)this.argument).task;

            try {
               sink.setResult(callable.call());
               return;
            } catch (Exception e) {
               sink.setFailure(e);
               return;
            }
         case 14:
            KindAdapter adapter = (KindAdapter)this.target;
            ((ActivityReference)adapter.target).getView().bringToFront();
            ((ExitListener)this.argument).onExit(adapter);
            return;
         case 15:
            KindAdapter splashAdapter = (KindAdapter)this.target;
            ViewGroup group = (ViewGroup)this.argument;
            // Case 15: SplashScreenView exists only from API 31, so older devices dismiss through
            // the activity reference and never cast the argument.
            if(Build.VERSION.SDK_INT < 31) {
               ((ActivityReference)splashAdapter.target).dismiss();
               return;
            }

            ((SplashScreenView)group).remove();
            return;
         case 16:
            ((VideoListenerHolder)((ActivityReference)this.target).content).listener.onVideoSizeChanged((VideoSize)this.argument);
            return;
         case 17:
            EventDispatcher eventDispatcher = (EventDispatcher)this.target;
            PlayerEvent playerEvent = (PlayerEvent)this.argument;
            VideoEventListener eventListener = (VideoEventListener)eventDispatcher.listener;
            // Case 17: the event is forwarded to the media state of the player behind the
            // listener.
            MediaSessionRef.forward(((ComponentListener)eventListener).player.mediaState, playerEvent);
            return;
         case 18:
            EventDispatcher sizeDispatcher = (EventDispatcher)this.target;
            VideoSize videoSize = (VideoSize)this.argument;
            VideoEventListener sizeListener = (VideoEventListener)sizeDispatcher.listener;
            PlayerImpl playerImpl = ((ComponentListener)sizeListener).player;
            // Case 18: the size is stored on the player before the event is sent, so listeners
            // that read it from the player see the new value.
            playerImpl.videoSize = videoSize;
            playerImpl.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
            return;
         case 19:
            EventDispatcher statsDispatcher = (EventDispatcher)this.target;
            DecoderStats stats = (DecoderStats)this.argument;
            // Taking the lock makes earlier updates to the stats visible to this thread.
            synchronized(stats) {
            }
            VideoEventListener statsListener = (VideoEventListener)statsDispatcher.listener;
            MetricsCollector collector = ((ComponentListener)statsListener).player.analytics;
            // Case 19: an event time is built for the collector's token, and the same stamp goes
            // both as the report time and into the report.
            EventTime stamp = collector.eventTimeFor((Token)collector.B.C);
            collector.report(stamp, 1020, new DecoderReport(stamp, stats));
            return;
         case 20:
            ((MetadataListener)this.target).onMetadata((Metadata)this.argument);
            return;
         case 21:
            SurfaceBridge surfaceBridge = (SurfaceBridge)this.target;
            SurfaceTexture texture = (SurfaceTexture)this.argument;
            // Case 21: the old texture and surface are saved before the fields are replaced, so
            // they can be released after the swap.
            SurfaceTexture oldTexture = surfaceBridge.texture;
            Surface oldSurface = surfaceBridge.surface;
            Surface newSurface = new Surface(texture);
            surfaceBridge.texture = texture;
            surfaceBridge.surface = newSurface;

            // The CopyOnWriteArrayList is iterated over a snapshot, so listeners added during the
            // loop are not given the new surface here.
            for(ComponentListener componentListener : (CopyOnWriteArrayList<ComponentListener>)surfaceBridge.listeners) {
               componentListener.player.setSurface(newSurface);
            }

            // Release comes only after every player has the new surface, so no player is left
            // pointing at a released one.
            if(oldTexture != null) {
               oldTexture.release();
            }

            if(oldSurface != null) {
               oldSurface.release();
               return;
            }

            return;
         case 22:
            DomWebView.b((ScrollToParam)this.target, (DomWebView)this.argument);
            return;
         case 23:
            SerialRunner runner = (SerialRunner)this.target;
            Runnable queued = (Runnable)this.argument;
            // getClass() throws a NullPointerException here if the runner is null, before the
            // queued task starts.
            runner.getClass();

            // Case 23: scheduleNext runs in finally, so the next task is started even when this
            // one throws; the exception still propagates.
            try {
               queued.run();
               return;
            } finally {
               runner.scheduleNext();
            }
         case 24:
            ((EventProcessor)this.target).process((QueuedMessage)this.argument);
            return;
         case 25:
            BillingConnection connection = (BillingConnection)this.target;
            Runnable background = (Runnable)this.argument;
            // Case 25: the Kotlin parameter checks throw if either value is null.
            Intrinsics.checkNotNullParameter(connection, "this$0");
            Intrinsics.checkNotNullParameter(background, "$runnable");

            // Any failure to lower the priority is ignored, so the runnable still runs at whatever
            // priority the thread already had.
            try {
               Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Throwable e) {
               ;
            }

            background.run();
            return;
         case 26:
            ((IntentHandler)this.target).handle((Intent)this.argument);
            return;
         case 27:
            FirebaseMessaging messaging = (FirebaseMessaging)this.target;
            TaskSource tokenSource = (TaskSource)this.argument;
            MessagingStore store = FirebaseMessaging.k;

            try {
               // Case 27: the returned value completes the task source; an exception instead
               // becomes the task's failure.
               tokenSource.complete(messaging.a());
               return;
            } catch (Exception e) {
               tokenSource.task.setException(e);
               return;
            }
         case 28:
            ValueSupplier supplier = (ValueSupplier)this.target;
            TaskSource valueSource = (TaskSource)this.argument;

            try {
               // Case 28: as in case 27, the supplier's value or its exception settles the task
               // source.
               valueSource.complete(supplier.compute());
               return;
            } catch (Exception e) {
               valueSource.task.setException(e);
               return;
            }
         default:
            MatrixTransform transformation = (MatrixTransform)this.target;
            RuntimeException exception = (RuntimeException)this.argument;
            // Default: a null target or argument makes these checks throw first; otherwise a
            // RuntimeException is always thrown with the given exception as its cause.
            Intrinsics.checkNotNullParameter(transformation, "$transformation");
            Intrinsics.checkNotNullParameter(exception, "$e");
            throw new RuntimeException("Transformation " + "matrixTransformation()" + " crashed with exception.", exception);
      }
   }
}
