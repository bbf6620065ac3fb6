// Stand-in for b_2: the push SDK's error log.
package android.support.v4.media.session;

import android.util.Log;

public final class b_2 {
    public static void o(String message, Throwable throwable) {
        Log.e("TelnoTec", message, throwable);
    }
}
