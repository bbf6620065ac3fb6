// Stand-in for a_2: the media notification's callback of a custom command's result (kind 2; a failure is logged with the action).
package C0;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

public final class a_2 implements FutureCallback<Object> {
    private final String action;
    private final int kind;

    public a_2(String action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("MediaNotification", "custom command " + action + " failed", t);
    }
}
