package app.tasks;

// Stand-in for Play Billing's BillingResults constants (SERVICE_TIMEOUT is -3).
public final class BillingResults {
    public static final BillingOutcome TIMEOUT = new BillingOutcome(-3, "Timeout communicating with service.");
}
