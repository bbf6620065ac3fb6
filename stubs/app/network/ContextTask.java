// Stand-in for ContextTask: the network-type observer's start-up (kind 1) and re-read (kind 2) work of StateNotifier.
package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.media3.common.C;

public final class ContextTask implements Runnable {
    private final Object owner;
    private final Context context;
    private final int kind;

    public ContextTask(Object owner, Context context, int kind) {
        this.owner = owner;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // registers the kind-0 receiver; the sticky connectivity broadcast brings the first state
            DispatchReceiver receiver = new DispatchReceiver(0, owner);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } else {
            StateNotifier notifier = (StateNotifier) ((DispatchReceiver) owner).target;
            notifier.updateState(networkType(context));
        }
    }

    private static int networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return C.NETWORK_TYPE_OFFLINE;
        // Only the connectivity type decides here: media3 also maps TYPE_WIMAX to 4G, which falls
        // to OTHER in this stub.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return C.NETWORK_TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET: return C.NETWORK_TYPE_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE: return mobileType(info.getSubtype());
            default: return C.NETWORK_TYPE_OTHER;
        }
    }

    /** The generation of a mobile network, by its TelephonyManager subtype. */
    private static int mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA: case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN: case TelephonyManager.NETWORK_TYPE_GSM:
                return C.NETWORK_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS: case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A: case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA: case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA: case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD: case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return C.NETWORK_TYPE_3G;
            // LTE always stays 4G in this stub; media3 on API 31 and up also listens for the
            // telephony display info and reports 5G NSA when it says so.
            case TelephonyManager.NETWORK_TYPE_LTE: return C.NETWORK_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR: return C.NETWORK_TYPE_5G_SA;
            case TelephonyManager.NETWORK_TYPE_IWLAN: return C.NETWORK_TYPE_WIFI;
            default: return C.NETWORK_TYPE_CELLULAR_UNKNOWN;
        }
    }
}
