// Stand-in for media3's listener that checks an item future's result for a controller (a failed result is logged).
package app.logging;

import java.util.concurrent.Future;

public final class SessionCommandHandler implements Runnable {
    private final Future future;

    public SessionCommandHandler(SessionPlayerHandler session, Future future, ControllerRecord controller, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        ControllerState result = (ControllerState) SessionPlayerHandler.getDoneOrNull(future);
        if (result == null || result.resultCode != 0) {
            app.network.MediaLog.warn("MediaLibrarySessionImpl", "onGetItem failed");
        }
    }
}
