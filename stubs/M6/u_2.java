// Stand-in for u_2: a future's callback listener (kind 0 = pass the done future's value or failure to a FutureCallback).
package M6;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The kind argument is kept but never read, so every kind runs as kind 0: the done future's value
 * goes to onSuccess, and its failure goes to onFailure.
 */
public final class u_2 implements Runnable {
    private final Future future;
    private final Object callback;
    private final int kind;

    public u_2(Future future, Object callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        FutureCallback cb = (FutureCallback) callback;
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            cb.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            cb.onFailure(e);
            return;
        }
        cb.onSuccess(value);
    }
}
