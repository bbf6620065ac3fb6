/*
 * Checks how host calls run and what answers go back to a car host. Three callers are covered:
 * DispatchRunnable in modes 15 and 16, DispatchTask kind 13, and TaskDispatcher kind 11. A fake
 * host callback turns each onSuccess and onFailure into a string, and lifecycleAt builds
 * registries at a chosen state to test lifecycle gating.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.car.app.FailureResponse;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;
import androidx.car.app.utils.RemoteUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.solsara.DispatchTask;

import events.store.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car host's calls as DispatchRunnable (modes 15, 16), DispatchTask (kind 13) and TaskDispatcher (call) make them. */
@RunWith(RobolectricTestRunner.class)
public class CarHostCallsTest {

    /** Keeps what the host is told: "success value" or "failure errorType". */
    private static final class HostAnswers extends IOnDoneCallback.Stub {
        /**
         * Answers are appended in call order, so list equality also checks their order.
         */
        final List<String> answers = new ArrayList<>();

        @Override
        public void onSuccess(Bundleable response) {
            try {
                // A null response is recorded as "success null" instead of being unwrapped.
                answers.add("success " + (response == null ? null : response.get()));
            } catch (BundlerException e) {
                // Wrapping the checked BundlerException in an AssertionError makes an unreadable
                // response fail the test.
                throw new AssertionError(e);
            }
        }

        @Override
        public void onFailure(Bundleable response) {
            try {
                // The failure payload is cast to FailureResponse, and only its error type is kept.
                answers.add("failure " + ((FailureResponse) response.get()).getErrorType());
            } catch (BundlerException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Returns a registry fixed at the given state without an owning component.
     */
    private static LifecycleRegistry lifecycleAt(Lifecycle.State state) {
        LifecycleOwner owner = () -> null;
        // createUnsafe skips the main-thread checks, so the test thread can change the state
        // directly.
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(owner);
        registry.setCurrentState(state);
        return registry;
    }

    @Test
    public void callFromHostRunsOnlyOnceTheLifecycleIsCreated() {
        List<String> calls = new ArrayList<>();
        RemoteUtils.HostCall call = () -> {
            calls.add("called");
            return null;
        };
        // Mode 15 skips the call while the lifecycle is only INITIALIZED.
        new DispatchRunnable(lifecycleAt(Lifecycle.State.INITIALIZED), call, "onClick", 15).run();
        // A null lifecycle also skips the call.
        new DispatchRunnable(null, call, "onClick", 15).run();
        assertTrue(calls.isEmpty());
        // CREATED and RESUMED are both at least CREATED, so each runs the call once, giving two
        // calls.
        new DispatchRunnable(lifecycleAt(Lifecycle.State.CREATED), call, "onClick", 15).run();
        new DispatchRunnable(lifecycleAt(Lifecycle.State.RESUMED), call, "onClick", 15).run();
        assertEquals(2, calls.size());
        // A serialization failure is only logged.
        new DispatchRunnable(lifecycleAt(Lifecycle.State.STARTED), (RemoteUtils.HostCall) () -> {
            throw new BundlerException("unreadable");
        }, "onClick", 15).run();
    }

    @Test
    public void callFromHostAnswersTheHostWithItsResultOrFailure() {
        HostAnswers host = new HostAnswers();
        // Mode 16 sends the call's result to the host as a success.
        new DispatchRunnable(host, "getTemplate", (RemoteUtils.HostCall) () -> "template", 16).run();
        // A BundlerException is reported as a BUNDLER_EXCEPTION failure and is not rethrown.
        new DispatchRunnable(host, "getTemplate", (RemoteUtils.HostCall) () -> {
            throw new BundlerException("unreadable");
        }, 16).run();
        // The first answer carries the call's result and the second the serialization failure
        // type.
        assertEquals(List.of("success template", "failure " + FailureResponse.BUNDLER_EXCEPTION), host.answers);
        try {
            // Any other exception is reported to the host and also rethrown, wrapped in a
            // RuntimeException.
            new DispatchRunnable(host, "getTemplate", (RemoteUtils.HostCall) () -> {
                throw new IllegalArgumentException("bad");
            }, 16).run();
            throw new AssertionError("not rethrown");
        } catch (RuntimeException e) {
            // The original IllegalArgumentException is kept as the cause of the rethrown
            // exception.
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
        // The host was told RUNTIME_EXCEPTION before the exception left run.
        assertEquals("failure " + FailureResponse.RUNTIME_EXCEPTION, host.answers.get(2));
    }

    @Test
    public void successResponseSendsTheResultAsIs() throws Exception {
        HostAnswers host = new HostAnswers();
        // Kind 11 sends the stored response as a success and call itself returns null.
        assertEquals(null, new TaskDispatcher(host, "done", "onSurfaceAvailable", 11).call());
        // A null response is still sent as a success, with no payload.
        new TaskDispatcher(host, null, "onSurfaceAvailable", 11).call();
        assertEquals(List.of("success done", "success null"), host.answers);
    }

    @Test
    public void callFromHostWithALifecycleIsRefusedBeforeCreated() {
        HostAnswers host = new HostAnswers();
        RemoteUtils.HostCall call = () -> "shown";
        // Kind 13 refuses to run before CREATED and with a null lifecycle, answering
        // ILLEGAL_STATE_EXCEPTION both times.
        new DispatchTask(lifecycleAt(Lifecycle.State.INITIALIZED), host, "onClick", call, 13).run();
        new DispatchTask(null, host, "onClick", call, 13).run();
        new DispatchTask(lifecycleAt(Lifecycle.State.STARTED), host, "onClick", call, 13).run();
        // Draining the main looper delivers the work posted to it before the answers are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failure " + FailureResponse.ILLEGAL_STATE_EXCEPTION,
                "failure " + FailureResponse.ILLEGAL_STATE_EXCEPTION, "success shown"), host.answers);
    }
}
