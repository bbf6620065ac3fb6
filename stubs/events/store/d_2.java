// Stand-in for d_2: runs an async function's body with its promise; a failure rejects the promise.
package events.store;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.jni.PromiseImpl;

public final class d_2 implements Runnable {
    final PromiseImpl promise;
    final f_2 function;
    final Object[] args;
    final r8.a_2 appContext;

    public d_2(PromiseImpl promise, f_2 function, String name, Object[] args, r8.a_2 appContext) {
        this.promise = promise;
        this.function = function;
        this.args = args;
        this.appContext = appContext;
    }

    @Override
    public void run() {
        try {
            function.body.invoke((Object[]) a_2.b(function, args, appContext), promise);
        } catch (Throwable t) {
            CodedException e = t instanceof CodedException ? (CodedException) t : new expo.modules.kotlin.exception.UnexpectedException(t);
            promise.reject(e.getCode(), e.getMessage(), e);
        }
    }
}
