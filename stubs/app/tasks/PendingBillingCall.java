package app.tasks;

// Stand-in for a Play Billing call waiting on the service: its client, request and listener.
public abstract class PendingBillingCall {
    public BillingClientCore client;
    public Object request;

    public abstract void onResult(BillingOutcome outcome);
}
