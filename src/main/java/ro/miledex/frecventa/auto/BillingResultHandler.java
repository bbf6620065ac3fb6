/*
 * Routes billing callbacks to static PlayBilling methods and passes each one the Function2
 * captured at construction, so product-detail results and purchase results reach the same
 * consumer.
 */
package ro.miledex.frecventa.auto;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class BillingResultHandler {
    public final Function2 handler;

    public BillingResultHandler(Function2 handler) {
        this.handler = handler;
    }

    public void onBillingResult(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        PlayBilling.onProductDetails(handler, billingResult, productDetailsResult);
    }

    /**
     * The purchases list is handed on as received, with no checks here for null or empty.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PlayBilling.onPurchasesResult(handler, billingResult, purchases);
    }
}
