// Stand-in for BitmapFutures (= W9.E_2, futures.BitmapFutures): future helpers (getDone = the value of a done future,
// immediate = an already completed future), handing on to Guava's Futures.
package app.concurrent;

import app.futures.BaseTask;
import app.futures.BitmapFuture;
import com.google.common.util.concurrent.Futures;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class BitmapFutures {
    public static Object getDone(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static BitmapFuture immediate(Object value) {
        BaseTask future = new BaseTask();
        future.l(value);
        return future;
    }
}
