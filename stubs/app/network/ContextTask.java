// Stand-in for ContextTask: the network-type observer's start-up (kind 1) and re-read (kind 2) work of StateNotifier.
package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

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
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return C.NETWORK_TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET: return C.NETWORK_TYPE_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE: return C.NETWORK_TYPE_CELLULAR_UNKNOWN;
            default: return C.NETWORK_TYPE_OTHER;
        }
    }
}
