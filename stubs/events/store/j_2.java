// Stand-in for j_2: the coroutine body of a suspend function: runs it and settles the promise with its result or failure.
package events.store;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.jni.PromiseImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2<Object, Object, Object> {
    final PromiseImpl promise;
    final k_2 function;
    final Object[] args;
    final r8.a_2 appContext;

    public j_2(PromiseImpl promise, k_2 function, String name, Object[] args, r8.a_2 appContext, Object continuation) {
        this.promise = promise;
        this.function = function;
        this.args = args;
        this.appContext = appContext;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            promise.resolve(function.body.invoke((Object[]) a_2.b(function, args, appContext)));
        } catch (Throwable t) {
            CodedException e = t instanceof CodedException ? (CodedException) t : new expo.modules.kotlin.exception.UnexpectedException(t);
            promise.reject(e.getCode(), e.getMessage(), e);
        }
        return Unit.INSTANCE;
    }
}
