// temporary: stands for events.store.TaskDispatcher until issue 12 takes it up (kind 11 = the car host success call; kind 17 = persist an event)
package A8;

import android.os.RemoteException;

import androidx.car.app.IOnDoneCallback;
import androidx.car.app.utils.RemoteUtils;

public final class c_2 implements androidx.car.app.utils.b_2, y5.b_2 {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public c_2(IOnDoneCallback callback, Object result, String callName, int kind) {
        this.kind = kind;
        this.first = callback;
        this.second = callName;
        this.third = result;
    }

    public c_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void call() throws RemoteException {
        RemoteUtils.sendSuccessResponseToHost((IOnDoneCallback) first, (String) second, third);
    }

    @Override
    public Object a() {
        ((x5.h) ((v5.a_2) first).e).events.add(third);
        return null;
    }
}
