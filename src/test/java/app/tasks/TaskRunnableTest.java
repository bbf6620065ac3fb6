/*
 * Runs TaskRunnable, which takes a kind number and a target object, through seven kinds, setting
 * on each target the fields the test relies on and calling run on the test thread. The targets are
 * a pending billing call, a bottom sheet settle tracker, a drawer drag callback, a queue worker, a
 * consent-gated callback, a user id for a token fetch and a task loop over a thread pool. The
 * tests that touch TelnoTec's static state either clear it afterwards or wait on it through
 * RadioHarness.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.customview.widget.ViewDragHelper;
import app.logging.SettleTracker;
import app.notification.TelnoTec;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import drawer.DrawerContainer;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import executors.TaskWorker;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ro.miledex.frecventa.RadioHarness;
import scheduling.FetchExecutor;
import scheduling.Task;
import scheduling.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void billingTimeoutResetsStateAndReportsToClientAndCaller() {
        // seen logs both sides in call order. The expected list [24, "purchase", TIMEOUT] shows
        // that reportResult receives the request before onResult receives the timeout outcome.
        ArrayList<Object> seen = new ArrayList<>();
        PendingBillingCall call = new PendingBillingCall() {
            public void onResult(BillingOutcome outcome) { seen.add(outcome); }
        };
        call.client = new BillingClientCore() {
            public void reportResult(int reason, Object request, BillingOutcome outcome) { seen.add(reason); seen.add(request); }
        };
        call.client.state = 2;
        call.request = "purchase";
        new TaskRunnable(1, call).run();
        assertEquals(0, call.client.state);
        assertEquals(java.util.Arrays.asList(24, "purchase", BillingResults.TIMEOUT), seen);
    }

    @Test
    public void settleStepSetsTheTargetStateOnlyWhileSettling() {
        SettleTracker tracker = new SettleTracker();
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        tracker.behavior = behavior;
        tracker.targetState = 4;
        // runnablePosted starts true so the test can see run clear it even when state 1 is left
        // alone. Only state 2, the settling state, is moved to targetState 4.
        tracker.runnablePosted = true;
        behavior.state = 1;
        new TaskRunnable(2, tracker).run();
        assertFalse(tracker.runnablePosted);
        assertEquals(1, behavior.state);
        behavior.state = 2;
        new TaskRunnable(2, tracker).run();
        assertEquals(4, behavior.state);
    }

    @Test
    public void leftDrawerPeeksClosesTheOtherAndCancelsTouchesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrawerContainer layout = new DrawerContainer(activity);
        View left = new View(activity);
        View right = new View(activity);
        layout.addView(left, new DrawerLayoutParams(300, 100, 3));
        layout.addView(right, new DrawerLayoutParams(300, 100, 5));
        // In the 1080-wide container the left drawer sits at -300..0 and the right one at
        // 700..1000. After the run, the right drawer starts at 1080, past the right edge.
        layout.layout(0, 0, 1080, 100);
        left.layout(-300, 0, 0, 100);
        right.layout(700, 0, 1000, 100);
        DrawerDragCallback callback = new DrawerDragCallback();
        callback.layout = layout;
        callback.gravity = 3;
        callback.dragHelper = ViewDragHelper.create(layout, new ViewDragHelper.Callback() {
            public boolean tryCaptureView(View child, int pointerId) { return true; }
        });
        new TaskRunnable(3, callback).run();
        assertTrue(((DrawerLayoutParams) left.getLayoutParams()).isPeeking);
        assertEquals(1080, right.getLeft());
        assertTrue(layout.childrenCanceledTouch);
        // With the left lock mode set to 1 and isPeeking reset by hand, the same run leaves the
        // drawer not peeking.
        layout.lockModeLeft = 1;
        ((DrawerLayoutParams) left.getLayoutParams()).isPeeking = false;
        new TaskRunnable(3, callback).run();
        assertFalse(((DrawerLayoutParams) left.getLayoutParams()).isPeeking);
    }

    @Test
    public void workerRunsOneItemAndStartsAnotherWhileWorkRemains() {
        ArrayList<Runnable> started = new ArrayList<>();
        // started keeps the runnables the worker hands off instead of running them, so the test
        // runs the next one itself.
        TaskWorker worker = new TaskWorker("w", started::add);
        AtomicInteger ran = new AtomicInteger();
        worker.workQueue.add((Runnable) ran::incrementAndGet);
        worker.workQueue.add((Runnable) ran::incrementAndGet);
        // There are two items and one pending worker. The first run does one item, keeps the count
        // at 1 and starts one more worker. That worker does the last item, drops the count to 0
        // and starts none.
        worker.pendingWorkers.set(1);
        new TaskRunnable(7, worker).run();
        assertEquals(1, ran.get());
        assertEquals(1, worker.pendingWorkers.get());
        assertEquals(1, started.size());
        started.get(0).run();
        assertEquals(2, ran.get());
        assertEquals(0, worker.pendingWorkers.get());
        assertEquals(1, started.size());
    }

    @Test
    public void callbackRunsWithConsentOrIsParkedUntilThen() {
        AtomicInteger ran = new AtomicInteger();
        Runnable callback = ran::incrementAndGet;
        // userConsent and pendingRunnables are static, so the test sets consent both ways and
        // clears the map at the end.
        TelnoTec.userConsent = false;
        new TaskRunnable(12, callback).run();
        assertEquals(0, ran.get());
        assertSame(callback, TelnoTec.pendingRunnables.firstEntry().getValue());
        TelnoTec.userConsent = true;
        new TaskRunnable(12, callback).run();
        assertEquals(1, ran.get());
        TelnoTec.pendingRunnables.clear();
    }

    @Test
    public void anonymousTokenIsFetchedForTheUserAndKeptForGetAccessToken() throws Exception {
        TelnoTec.attach(RuntimeEnvironment.getApplication());
        new TaskRunnable(10, "user-42").run();
        // The token arrives off the test thread, so the test polls for up to 5000 ms until
        // getAccessToken returns a value, then checks the userId of the first outbox request.
        RadioHarness.INSTANCE.runUntil("the token", 5_000, () -> TelnoTec.getAccessToken() != null);
        assertEquals("user-42", TelnoTec.outbox.get(0).getString("userId"));
    }

    @Test
    public void taskLoopHandsItselfToAnotherThreadWhenATaskThrows() throws Exception {
        // With a one-thread pool, shutdown and awaitTermination wait for the thread the loop moved
        // to. By then the second task has run once and ready is empty.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        FetchExecutor runner = new FetchExecutor(pool);
        AtomicInteger ran = new AtomicInteger();
        runner.ready.add(task(() -> { throw new IllegalStateException("boom"); }));
        runner.ready.add(task(ran::incrementAndGet));
        // The first task's exception still comes out of run on the test thread.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(15, runner).run());
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(1, ran.get());
        assertTrue(runner.ready.isEmpty());
    }

    private static Task task(Runnable body) {
        // runOnce runs the body and returns -1L; each task gets its own TaskQueue.
        Task task = new Task("t") {
            public long runOnce() { body.run(); return -1L; }
        };
        task.queue = new TaskQueue("q");
        return task;
    }
}
