// Stand-in for o_2: an abstract future (l = set, m = setException, n = setFuture, y = its state once done, an a_2 when cancelled), handing on to Guava's AbstractFuture.
package M6;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public abstract class o_2<V> extends AbstractFuture<V> implements z_2<V> {
    public volatile Object y;

    public boolean l(V value) {
        return set(value);
    }

    public boolean m(Throwable throwable) {
        return setException(throwable);
    }

    public boolean n(ListenableFuture<? extends V> future) {
        return setFuture(future);
    }

    @Override
    protected void afterDone() {
        try {
            y = Futures.getDone(this);
        } catch (CancellationException e) {
            y = new a_2(wasInterrupted(), e);
        } catch (ExecutionException e) {
            y = e.getCause();
        }
    }
}
