// Stand-in for P_2: the wifi-lock manager's inner lock (y = update the lock from enabled and stay-awake).
package N1;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class P_2 {
    public final WifiManager.WifiLock wifiLock;

    public P_2(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "app:WifiLock");
        this.wifiLock.setReferenceCounted(false);
    }

    public void y(boolean enabled, boolean stayAwake) {
        if (enabled && stayAwake) {
            if (!wifiLock.isHeld()) wifiLock.acquire();
        } else if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }
}
