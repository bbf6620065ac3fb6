/*
 * Drives SwitchTask, whose integer third argument selects one of many unrelated behaviours for its
 * first two arguments. The tests cover controller removal, queued event-emitter calls, write-once
 * and set-style providers, and player video events. They also cover how failures complete tasks,
 * bringing a splash view to the front, serial task scheduling, and the error for an unknown
 * selector. Each test builds the receiving object by hand and sets its public fields directly, so
 * the order of those assignments matters.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.MetricsCollector;
import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import app.net.KindAdapter;
import bridge.MediaSessionRef;
import com.facebook.react.fabric.events.EventEmitterWrapper;
import compat.ActivityReference;
import components.ProviderSet;
import components.SingleAssignProvider;
import concurrent.CompletableTask;
import dispatch.EventDispatcher;
import events.EmitterCall;
import events.EventEmitterHolder;
import executor.SerialRunner;
import futures.TaskWrapper;
import inject.ValueProvider;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import player.ComponentListener;
import player.DecoderStats;
import player.PlayerEvent;
import player.PlayerImpl;
import registry.SessionHolder;
import registry.ValueSupplier;
import tasks.TaskSource;
import video.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {
    @Test
    public void removesOnlyAKnownController() {
        // With no selector argument, SwitchTask's two-argument overloads are chosen by the static
        // types of handler and callback.
        ConnectionHandler handler = new ConnectionHandler();
        handler.holder = new SessionHolder();
        IBinder binder = new Binder();
        ControllerCallback callback = new ControllerCallback() {
            public IBinder asBinder() { return binder; }
            public void onConnected(int sequence, android.os.Bundle connection) { }
            public void onDisconnected(int sequence) { }
        };
        // The first run happens before any record exists for the binder, so it must complete
        // without error and change nothing.
        new SwitchTask(handler, callback, 1).run();
        // Registering the record under the callback's binder is what lets the second run find and
        // remove it.
        handler.holder.records.put(binder, new ControllerRecord(binder));
        new SwitchTask(handler, callback, 1).run();
        // The map is empty only if the second run removed the entry keyed by the same binder
        // instance.
        assertTrue(handler.holder.records.isEmpty());
    }

    @Test
    public void eventsWaitForTheEmitterInArrivalOrder() {
        // The holder starts with no emitter, so calls for selector 7 must be queued rather than
        // run.
        EventEmitterHolder holder = new EventEmitterHolder();
        ArrayList<EventEmitterWrapper> got = new ArrayList<>();
        EmitterCall first = got::add;
        EmitterCall second = got::add;
        // Both calls are queued in arrival order, so the first one stays at the head.
        new SwitchTask(holder, first, 7).run();
        new SwitchTask(holder, second, 7).run();
        assertEquals(2, holder.pendingCalls.size());
        assertSame(first, holder.pendingCalls.getFirst());
        // Setting the emitter changes the outcome of the next run from queueing to direct
        // invocation.
        holder.emitter = new EventEmitterWrapper();
        // With an emitter present, the call receives that emitter at once and is not added to the
        // queue.
        new SwitchTask(holder, first, 7).run();
        assertSame(holder.emitter, got.get(0));
        // The size is still 2 because direct invocation neither adds to the queue nor drains it.
        assertEquals(2, holder.pendingCalls.size());
    }

    @Test
    public void providersAreSetOnceAndReadOnceValuesExist() {
        // Selector 8 treats the provider as assign-once: the first value becomes the delegate and
        // any pending listener is told.
        SingleAssignProvider single = new SingleAssignProvider();
        ValueProvider one = () -> "one";
        ArrayList<ValueProvider> told = new ArrayList<>();
        single.pending = told::add;
        // The pending consumer receives the new provider and is then cleared, so it fires exactly
        // once.
        new SwitchTask(single, one, 8).run();
        assertSame(one, single.delegate);
        assertNull(single.pending);
        assertEquals(java.util.List.of(one), told);
        // A second assignment throws IllegalStateException and leaves the first delegate in place.
        assertThrows(IllegalStateException.class, () -> new SwitchTask(single, (ValueProvider) () -> "two", 8).run());
        assertSame(one, single.delegate);

        // Selector 9 collects providers into a set while values is null, and reads values directly
        // once values exists.
        ProviderSet set = new ProviderSet();
        new SwitchTask(set, one, 9).run();
        assertTrue(set.providers.contains(one));
        // Creating the values set switches the next run from storing the provider to storing the
        // value it supplies.
        set.values = new java.util.HashSet<>();
        // This provider's result "two" goes into values; the provider itself is not added.
        new SwitchTask(set, (ValueProvider) () -> "two", 9).run();
        assertTrue(set.values.contains("two"));
        // The providers set still holds only the first provider, confirming that the second was
        // read rather than kept.
        assertEquals(1, set.providers.size());
    }

    @Test
    public void videoEventsReachTheComponentListenersPlayer() {
        // The player's media state and listeners both append to the same list, so the test can
        // check arrival order across both.
        PlayerImpl player = new PlayerImpl();
        ArrayList<Object> got = new ArrayList<>();
        player.mediaState = (MediaSessionRef) got::add;
        player.listeners.add((event, payload) -> got.add(event));
        player.analytics = new MetricsCollector();
        ComponentListener listener = new ComponentListener();
        listener.player = player;
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.listener = listener;
        PlayerEvent event = new PlayerEvent();
        // Selectors 17, 18 and 19 route the event, the video size and the decoder stats through
        // the dispatcher's ComponentListener to its player.
        new SwitchTask(dispatcher, event, 17).run();
        VideoSize size = new VideoSize(640, 360);
        // The video size object is stored on the player as is, so the same instance can be
        // asserted.
        new SwitchTask(dispatcher, size, 18).run();
        // The decoder stats run is checked only through the analytics collector below.
        new SwitchTask(dispatcher, new DecoderStats(), 19).run();
        // The expected order is the PlayerEvent first, then the value 25, matching the order of
        // the runs above.
        assertEquals(java.util.List.of(event, 25), got);
        assertSame(size, player.videoSize);
        // The first analytics entry's first field must equal 1020.
        assertEquals(1020, player.analytics.events.get(0)[0]);
    }

    @Test
    public void failuresCompleteTasksInsteadOfThrowing() throws Exception {
        // The wrapper holds a CompletableTask so that a throwing Callable under selector 13
        // completes it exceptionally instead of propagating.
        TaskWrapper wrapper = new TaskWrapper();
        wrapper.task = new CompletableTask();
        Exception boom = new Exception("boom");
        // The thrown exception is stored on the task source unchanged, so identity is asserted.
        new SwitchTask((Callable) () -> { throw boom; }, wrapper, 13).run();
        assertSame(boom, ((CompletableTask) wrapper.task).source.getTask().getException());

        // Selector 28 completes the TaskSource with the supplier's result.
        TaskSource ok = new TaskSource();
        // 42 from the supplier becomes the task result.
        new SwitchTask((ValueSupplier) () -> 42, ok, 28).run();
        assertEquals(42, ok.task.source.getTask().getResult());
        TaskSource failing = new TaskSource();
        // A throwing supplier completes the same kind of task with that exception rather than
        // letting it escape run.
        new SwitchTask((ValueSupplier) () -> { throw boom; }, failing, 28).run();
        assertSame(boom, failing.task.source.getTask().getException());
    }

    @Test
    public void splashExitBringsTheSplashViewFrontThenNotifies() {
        // setup() drives the activity through creation so that its window and decor view exist.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityReference splash = new ActivityReference(activity);
        splash.s();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // An extra view is added after the splash so that the splash is not already the last child
        // before the run.
        decor.addView(new View(activity));
        KindAdapter provider = new KindAdapter(14, splash);
        ArrayList<KindAdapter> exits = new ArrayList<>();
        // Selector 14 must first move the splash view to the end of the decor's children and then
        // call the exit listener with the provider.
        new SwitchTask(provider, (callbacks.ExitListener) exits::add, 14).run();
        // The last child is drawn on top, so the splash view must now be at the highest index.
        assertSame(splash.getView(), decor.getChildAt(decor.getChildCount() - 1));
        assertSame(provider, exits.get(0));
    }

    @Test
    public void serialRunnerSchedulesTheNextTaskEvenWhenOneThrows() {
        ArrayList<Runnable> executed = new ArrayList<>();
        // The executor just records what it is given, so the test can see which task was scheduled
        // next.
        SerialRunner runner = new SerialRunner(executed::add);
        Runnable next = () -> { };
        runner.tasks.add(next);
        // Selector 23 runs the supplied Runnable; its IllegalStateException still reaches the
        // caller.
        assertThrows(IllegalStateException.class,
                () -> new SwitchTask(runner, (Runnable) () -> { throw new IllegalStateException(); }, 23).run());
        // Even though the task threw, the queued next task was passed to the executor.
        assertSame(next, executed.get(0));
    }

    @Test
    public void unknownOpcodeThrowsWithTheCause() {
        // Selector 99 matches no case, so run throws a RuntimeException wrapping the second
        // argument.
        RuntimeException cause = new RuntimeException("inner");
        // An anonymous MatrixTransform serves only as a first argument; nothing about it is
        // checked.
        RuntimeException thrown = assertThrows(RuntimeException.class,
                () -> new SwitchTask(new transform.MatrixTransform() { }, cause, 99).run());
        // The passed exception is the cause by identity, and the message must not be empty.
        assertSame(cause, thrown.getCause());
        assertFalse(thrown.getMessage().isEmpty());
    }
}
