// Stand-in for FutureTransforms (= B0.V): media3's Util helpers the pieces call (deviceInfo = the device's debug line; R = run on the handler's thread, at once when already on it); its error-code helpers hand on to media3's Util.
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

    /** The future of applying the async function to the input's value once it is done (Guava's transformAsync). */
    public static app.futures.BaseTask transform(app.futures.BitmapFuture input, com.google.common.util.concurrent.AsyncFunction function) {
        app.futures.BaseTask output = new app.futures.BaseTask();
        output.n(com.google.common.util.concurrent.Futures.transformAsync(input, function, app.futures.DirectExecutor.INSTANCE));
        return output;
    }

    /** The error code at the end of a platform diagnostic string ("..._123", "..._neg_123"), or 0: media3's own. */
    public static int parseErrorCode(String diagnosticInfo) {
        return androidx.media3.common.util.Util.getErrorCodeFromPlatformDiagnosticsInfo(diagnosticInfo);
    }

    /** The playback error code of a MediaDrm error code: media3's own. */
    public static int toPlaybackErrorCode(int drmErrorCode) {
        return androidx.media3.common.util.Util.getErrorCodeForMediaDrmErrorCode(drmErrorCode);
    }
}
