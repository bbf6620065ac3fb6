package billing;

import android.util.Log;

// Stand-in for Play Billing's internal logger: warn() logs a warning with its cause.
public final class BillingLog {
    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
