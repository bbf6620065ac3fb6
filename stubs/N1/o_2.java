package N1;

import Y5.A1_2;
import android.os.Bundle;
import app.net.KindAdapter;

// Stand-in for measurement's deferred log-event runnable: logs the event on the adapter's proxy.
public class o_2 implements Runnable {
    final KindAdapter adapter;
    final String appId;
    final String eventName;
    final Bundle bundle;

    public o_2(KindAdapter adapter, String appId, String eventName, Bundle bundle) {
        this.adapter = adapter;
        this.appId = appId;
        this.eventName = eventName;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        ((A1_2) adapter.target).logEvent(appId, eventName, bundle);
    }
}
