// Stand-in for media3's function that turns an item's LibraryResult into the legacy browser item (null when it failed
// or carries no item).
package app.logging;

import androidx.media3.common.MediaItem;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class SessionFutureMapper implements AsyncFunction<Object, Object> {
    public SessionFutureMapper(SessionManager manager, int kind) {
    }

    @Override
    public ListenableFuture<Object> apply(Object result) {
        ControllerState state = (ControllerState) result;
        boolean found = state != null && state.resultCode == 0 && state.value != null;
        return Futures.immediateFuture(found ? MediaUtils.toBrowserItem((MediaItem) state.value, null) : null);
    }
}
