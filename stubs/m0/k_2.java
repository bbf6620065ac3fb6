// Stand-in for k_2: the load callback of the emoji initializer (a failure goes to its callback and stops the executor).
package m0;

import java.util.concurrent.ThreadPoolExecutor;

public final class k_2 {
    private final A.a_2 callback;
    private final ThreadPoolExecutor executor;

    public k_2(A.a_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.q(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
