// Stand-in for z_2: a listenable future (a = add a listener), handing on to Guava's ListenableFuture.
package M6;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface z_2<V> extends ListenableFuture<V> {
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
