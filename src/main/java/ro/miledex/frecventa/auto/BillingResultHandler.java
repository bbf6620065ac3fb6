package ro.miledex.frecventa.auto;

import billing.BillingStatus;
import billing.QueryResult;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Sends both billing callbacks to PlayBilling with the same Function2, so one handler gets product
 * details and purchase updates.
 */
public final class BillingResultHandler {
    public final Function2 handler;

    public BillingResultHandler(Function2 handler) {
        this.handler = handler;
    }

    public void onBillingResult(BillingStatus billingResult, QueryResult productDetailsList) {
        PlayBilling.onProductDetails(handler, billingResult, productDetailsList);
    }

    public void onPurchasesUpdated(BillingStatus billingResult, List purchases) {
        PlayBilling.onPurchasesResult(handler, billingResult, purchases);
    }
}
