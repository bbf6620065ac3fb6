// Stand-in for media3's function that turns an item's LibraryResult into the legacy browser item.
package app.logging;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class SessionFutureMapper implements AsyncFunction<Object, Object> {
    public SessionFutureMapper(SessionManager manager, int kind) {
    }

    @Override
    public ListenableFuture<Object> apply(Object result) {
        Object item = result instanceof ControllerState && ((ControllerState) result).resultCode == 0 ? result : null;
        return Futures.immediateFuture(item);
    }
}
