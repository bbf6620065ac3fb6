// Stand-in for AbstractTask (= M6.o_2): an abstract future (l = set, m = setException, n = setFuture, y = its state once
// done, an M6.a_2 when cancelled), handing on to Guava's AbstractFuture; set and setException are public here.
package app.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public abstract class AbstractTask<V> extends AbstractFuture<V> implements BitmapFuture<V> {
    public volatile Object y;

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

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
            y = new M6.a_2(wasInterrupted(), e);
        } catch (ExecutionException e) {
            y = e.getCause();
        }
    }
}
