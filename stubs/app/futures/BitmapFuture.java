// Stand-in for BitmapFuture (= M6.z_2, async.BitmapFuture): a listenable future (a = add a listener), handing on to Guava's ListenableFuture.
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public interface BitmapFuture<V> extends ListenableFuture<V> {
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
