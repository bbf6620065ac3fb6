// Stand-in for FutureTransforms (= B0.V): media3's Util helpers the pieces call (deviceInfo = the device's debug line; R = run on the handler's thread, at once when already on it).
package app.network;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class FutureTransforms {
    public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static boolean R(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
