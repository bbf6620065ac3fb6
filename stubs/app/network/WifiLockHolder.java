// Stand-in for the wifi-lock manager's inner lock (updateWifiLock = update the lock from enabled and stay-awake).
package app.network;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiLockHolder {
    public final WifiManager.WifiLock wifiLock;

    public WifiLockHolder(Context context) {
        // Throws without a WifiManager, where media3 logs a warning and holds no lock.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "app:WifiLock");
        this.wifiLock.setReferenceCounted(false);
    }

    public void updateWifiLock(boolean enabled, boolean stayAwake) {
        if (enabled && stayAwake) {
            if (!wifiLock.isHeld()) wifiLock.acquire();
        } else if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }
}
