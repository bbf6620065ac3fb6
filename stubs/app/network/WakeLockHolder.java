// Stand-in for the wake-lock manager's inner lock (updateWakeLock = update the lock from enabled and stay-awake).
package app.network;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHolder {
    public final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context) {
        // Throws without a PowerManager, where media3 logs a warning and holds no lock.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:WakeLock");
        this.wakeLock.setReferenceCounted(false);
    }

    public static void updateWakeLock(WakeLockHolder lock, boolean enabled, boolean stayAwake) {
        if (enabled && stayAwake) {
            if (!lock.wakeLock.isHeld()) lock.wakeLock.acquire();
        } else if (lock.wakeLock.isHeld()) {
            lock.wakeLock.release();
        }
    }
}
