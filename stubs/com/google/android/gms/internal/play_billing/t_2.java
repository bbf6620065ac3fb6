package com.google.android.gms.internal.play_billing;

import android.util.Log;

// Stand-in for Play Billing's internal logger: i() logs a warning with its cause.
public final class t_2 {
    public static void i(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
