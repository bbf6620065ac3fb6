// Stand-in for DispatchHandler: the image loader's dispatcher handler (message 9 = network change, 10 = airplane mode).
package app.dispatch;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DispatchHandler extends Handler {
    public volatile NetworkInfo networkInfo;
    public volatile boolean airplaneMode;

    public DispatchHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 9) {
            networkInfo = (NetworkInfo) msg.obj;
        } else if (msg.what == 10) {
            airplaneMode = msg.arg1 == 1;
        }
    }
}
