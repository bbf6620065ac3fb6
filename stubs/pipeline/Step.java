// Stand-in for RxJava's Completable.fromCallable: runs the callable when subscribed.
package pipeline;

import java.util.concurrent.Callable;

public final class Step {
    private final Callable<?> callable;

    public Step(int kind, Callable<?> callable) {
        this.callable = callable;
    }

    public void subscribe() throws Exception {
        callable.call();
    }
}
