// Stand-in for h: car host calls (d = dispatch a call to the host, f = report a failure to the host), handing on to car-app's RemoteUtils.
package androidx.car.app.utils;

import androidx.car.app.IOnDoneCallback;

public final class h {
    public static void d(String callName, b_2 call) {
        RemoteUtils.dispatchCallToHost(callName, () -> {
            call.call();
            return null;
        });
    }

    public static void f(IOnDoneCallback callback, String callName, Throwable error) {
        RemoteUtils.sendFailureResponseToHost(callback, callName, error);
    }

    /** Runs a call from the host and answers the host with its result or failure. */
    public static void b(IOnDoneCallback callback, String callName, a_2 call) {
        RemoteUtils.dispatchCallFromHost(callback, callName, () -> {
            try {
                return call.a();
            } catch (androidx.car.app.serialization.f_2 e) {
                throw new androidx.car.app.serialization.BundlerException(e.getMessage(), e);
            }
        });
    }
}
