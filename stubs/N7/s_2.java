// Stand-in for s_2: the wake-lock manager's inner lock (R0 = update the lock from enabled and stay-awake).
package N7;

import android.content.Context;
import android.os.PowerManager;

public final class s_2 {
    public final PowerManager.WakeLock wakeLock;

    public s_2(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:WakeLock");
        this.wakeLock.setReferenceCounted(false);
    }

    public static void R0(s_2 lock, boolean enabled, boolean stayAwake) {
        if (enabled && stayAwake) {
            if (!lock.wakeLock.isHeld()) lock.wakeLock.acquire();
        } else if (lock.wakeLock.isHeld()) {
            lock.wakeLock.release();
        }
    }
}
