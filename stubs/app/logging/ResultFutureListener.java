// Stand-in for media3's listener that sends a done item future's result to the legacy browser (null when it failed).
package app.logging;

import app.compat.SessionResultCallback;
import java.util.concurrent.Future;

public final class ResultFutureListener implements Runnable {
    private final Future future;
    private final SessionResultCallback result;

    public ResultFutureListener(Future future, SessionResultCallback result, int kind) {
        this.future = future;
        this.result = result;
    }

    @Override
    public void run() {
        result.sendResult(SessionPlayerHandler.getDoneOrNull(future));
    }
}
