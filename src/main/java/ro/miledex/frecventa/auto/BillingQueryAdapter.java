package ro.miledex.frecventa.auto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.android.billingclient.api.BillingClient;

/**
 * Adapts a two-argument call (connection, string) to PlayBilling.acknowledgeWith. It carries
 * the purchase token and callback captured at construction.
 */
public final class BillingQueryAdapter implements Function2 {
    public final Function1 callback;
    public final String token;

    public BillingQueryAdapter(String token, Function1 callback) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        BillingClient billingClient = (BillingClient) p0;
        String error = (String) p1;
        PlayBilling.acknowledgeWith(callback, token, billingClient, error);
        return kotlin.Unit.INSTANCE;
    }
}
