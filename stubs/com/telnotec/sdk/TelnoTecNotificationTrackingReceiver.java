// Stand-in for the TelnoTec SDK's notification-tracking receiver: only the flags field that the click
// task reads.
package com.telnotec.sdk;

public final class TelnoTecNotificationTrackingReceiver {
    public static int flags;
}
