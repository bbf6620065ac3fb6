// Stand-in for HandlerHolder: a wrapper around the handler a lock manager posts to.
package app.network;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
