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
}
