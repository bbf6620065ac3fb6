package app.tasks;

import com.android.billingclient.api.BillingClientStateListener;

// Stand-in for Play Billing's BillingClientImpl: its connection state, listener and result reporting.
public abstract class BillingClientCore {
    public BillingClientStateListener stateListener;
    public int state;

    public void setState(int state) {
        this.state = state;
    }

    public abstract void reportResult(int reason, Object request, BillingOutcome outcome);
}
