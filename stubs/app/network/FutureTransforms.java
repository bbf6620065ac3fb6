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

    /** The future of applying the async function to the input's value once it is done (Guava's transformAsync). */
    public static app.futures.BaseTask transform(app.futures.BitmapFuture input, com.google.common.util.concurrent.AsyncFunction function) {
        app.futures.BaseTask output = new app.futures.BaseTask();
        output.n(com.google.common.util.concurrent.Futures.transformAsync(input, function, app.futures.DirectExecutor.INSTANCE));
        return output;
    }

    /** The error code at the end of a platform diagnostic string ("..._123", "..._neg_123"), or 0. */
    public static int parseErrorCode(String diagnosticInfo) {
        if (diagnosticInfo == null) {
            return 0;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(neg_)?(\\d+)$").matcher(diagnosticInfo);
        return m.find() ? (m.group(1) != null ? -1 : 1) * Integer.parseInt(m.group(2)) : 0;
    }

    /** The playback error code of a MediaDrm error code (6002 provisioning, 6004 license, 6005 disallowed, 6006 other). */
    public static int toPlaybackErrorCode(int drmErrorCode) {
        switch (drmErrorCode) {
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return 6002;
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
                return 6004;
            case android.media.MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case android.media.MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
            case android.media.MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
            case android.media.MediaDrm.ErrorCodes.ERROR_NO_KEY:
                return 6005;
            default:
                return 6006;
        }
    }
}
