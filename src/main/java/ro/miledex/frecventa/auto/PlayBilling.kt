/*
 * Wraps Play Billing for one subscription product as a process-wide singleton. Every public call
 * goes through ready, which lazily builds one BillingClient. If the client is connected, ready
 * runs the callback at once; otherwise it queues the callback until the connection attempt
 * finishes, then hands it either the client or a setup error string. buy depends on products
 * having succeeded first, because it reads the ProductDetails cached by onProductDetails. Purchase
 * outcomes from a launched flow arrive separately through the client listener and are forwarded as
 * maps to onPurchase.
 */
package ro.miledex.frecventa.auto

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams

object PlayBilling {
    const val PRODUCT = "radioonline.vtmx.app"

    /**
     * Created once by client(ctx) and reused afterwards; it is built from the application context,
     * so it does not hold on to the Activity passed to buy.
     */
    private var client: BillingClient? = null
    /**
     * Set only by a successful product query; buyWith answers "fara_produs" while it is still
     * null.
     */
    private var details: ProductDetails? = null
    /**
     * Callbacks waiting for a connection in progress; they are drained under the object lock when
     * setup finishes.
     */
    private val waiting = mutableListOf<(BillingClient?, String?) -> Unit>()
    /**
     * Prevents a second startConnection while one is pending; cleared on setup finish or on
     * disconnect.
     */
    private var connecting = false

    /**
     * Receives every purchase update as a map with a "status" key; while it is null, onUpdated
     * drops the updates.
     */
    var onPurchase: ((Map<String, Any?>) -> Unit)? = null

    /**
     * Not synchronized itself; it is reached through the synchronized ready, so only one client
     * gets built.
     */
    private fun client(ctx: Context): BillingClient = client ?: run {
        val c = BillingClient.newBuilder(ctx.applicationContext)
            .setListener { result, purchases -> onUpdated(result, purchases) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .enableAutoServiceReconnection()
            .build()
        client = c
        c
    }

    /**
     * On OK, each purchase yields its own map, with status "ok" if PURCHASED and "pending"
     * otherwise; every other code yields a single map without purchase data.
     */
    private fun onUpdated(result: com.android.billingclient.api.BillingResult, purchases: List<Purchase>?) {
        val cb = onPurchase ?: return
        when (val code = result.responseCode) {
            BillingResponseCode.OK -> purchases.orEmpty().forEach { cb(describe(it, if (it.purchaseState == Purchase.PurchaseState.PURCHASED) "ok" else "pending")) }
            BillingResponseCode.ITEM_ALREADY_OWNED -> cb(mapOf("status" to "owned"))
            BillingResponseCode.USER_CANCELED -> cb(mapOf("status" to "cancel"))
            else -> cb(mapOf("status" to "error", "code" to code, "message" to result.debugMessage))
        }
    }

    /**
     * "product" keeps only the first product id; "json" and "signature" pass the raw purchase data
     * through unchanged.
     */
    private fun describe(p: Purchase, status: String): Map<String, Any?> {
        val token = p.purchaseToken
        return mapOf(
            "status" to status,
            "token" to token,
            "product" to p.products.firstOrNull(),
            "orderId" to p.orderId,
            "state" to p.purchaseState,
            "acknowledged" to p.isAcknowledged,
            "autoRenewing" to p.isAutoRenewing,
            "json" to p.originalJson,
            "signature" to p.signature,
        )
    }

    @Synchronized
    private fun ready(ctx: Context, then: (BillingClient?, String?) -> Unit) {
        val c = client(ctx)
        // A connected client skips the queue, so the callback runs on the caller's thread while
        // the lock is held.
        if (c.connectionState == BillingClient.ConnectionState.CONNECTED) { then(c, null); return }
        waiting.add(then)
        // Later callers during a pending connection only queue; their callbacks run when the first
        // attempt reports back.
        if (connecting) return
        connecting = true
        c.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) {
                val ok = result.responseCode == BillingResponseCode.OK
                val calls: List<(BillingClient?, String?) -> Unit>
                // Copies and clears the queue under the lock and invokes the callbacks outside it,
                // so a callback that calls ready again adds to a fresh queue.
                synchronized(this@PlayBilling) { connecting = false; calls = waiting.toList(); waiting.clear() }
                // On failure, each callback gets a null client and text such as "setup 3 <debug
                // message>".
                calls.forEach { it(if (ok) c else null, if (ok) null else "setup ${result.responseCode} ${result.debugMessage}") }
            }
            // Only clears the flag; queued callbacks are not called here and stay queued until a
            // later setup finish.
            override fun onBillingServiceDisconnected() { synchronized(this@PlayBilling) { connecting = false } }
        })
    }

    fun products(ctx: Context, cb: (Any?, String?) -> Unit) = ready(ctx) { client, error -> productsWith(cb, client, error) }
    private fun productsWith(cb: (Any?, String?) -> Unit, client: BillingClient?, error: String?) {
        if (client == null) return cb(null, error)
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(PRODUCT).setProductType(BillingClient.ProductType.SUBS).build()))
            .build()
        client.queryProductDetailsAsync(params) { result, value -> onProductDetails(cb, result, value) }
    }
    @JvmStatic fun onProductDetails(cb: (Any?, String?) -> Unit, result: com.android.billingclient.api.BillingResult, value: QueryProductDetailsResult) {
            // Only the first returned details are used; a non-OK code or an empty list reports
            // "produs <code> <message>".
            val item = value.productDetailsList.firstOrNull()
            if (result.responseCode != BillingResponseCode.OK || item == null) {
                cb(null, "produs ${result.responseCode} ${result.debugMessage}")
            } else {
                details = item
                // One map per offer. Each phase gives price text, micros as a Double (4990000
                // becomes 4990000.0), currency, billing period and cycle count.
                cb(item.subscriptionOfferDetails.orEmpty().map {
                    mapOf(
                        "basePlanId" to it.basePlanId,
                        "offerId" to it.offerId,
                        "phases" to it.pricingPhases.pricingPhaseList.map { phase -> mapOf("price" to phase.formattedPrice, "micros" to phase.priceAmountMicros.toDouble(), "currency" to phase.priceCurrencyCode, "period" to phase.billingPeriod, "cycles" to phase.billingCycleCount) },
                    )
                }, null)
            }
        }

    fun buy(activity: Activity, basePlan: String, accountId: String, cb: (String?) -> Unit) = ready(activity) { client, error -> buyWith(activity, basePlan, accountId, cb, client, error) }
    private fun buyWith(activity: Activity, basePlan: String, accountId: String, cb: (String?) -> Unit, client: BillingClient?, error: String?) {
        if (client == null) return cb(error)
        // The cached details come from products, which must have succeeded earlier.
        val item = details ?: return cb("fara_produs")
        val offers = item.subscriptionOfferDetails.orEmpty().filter { it.basePlanId == basePlan }
        // Prefer an offer whose first phase is free, then the plain base plan, then any offer of the plan.
        val offer = offers.firstOrNull { it.offerId != null && it.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros == 0L } ?: offers.firstOrNull { it.offerId == null } ?: offers.firstOrNull() ?: return cb("fara_plan")
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item).setOfferToken(offer.offerToken).build()
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).setObfuscatedAccountId(accountId).build()
        // cb reports only whether the flow launched; the purchase result comes later through
        // onUpdated.
        activity.runOnUiThread { startPurchase(client, activity, flow, cb) }
    }
    @JvmStatic fun startPurchase(client: BillingClient, activity: Activity, flow: BillingFlowParams, cb: (String?) -> Unit) {
            val r = client.launchBillingFlow(activity, flow)
            cb(if (r.responseCode == BillingResponseCode.OK) null else "launch ${r.responseCode} ${r.debugMessage}")
        }

    fun acknowledge(ctx: Context, token: String, cb: (Boolean) -> Unit) = ready(ctx) { client, error -> acknowledgeWith(cb, token, client, error) }
    @JvmStatic fun acknowledgeWith(cb: (Boolean) -> Unit, token: String, client: BillingClient?, error: String?) {
        val c = client ?: return cb(false)
        // cb(true) only for OK; a missing client gives false, and the setup error text is
        // discarded.
        c.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()) { result -> cb(result.responseCode == BillingResponseCode.OK) }
    }

    fun purchases(ctx: Context, cb: (Any?, String?) -> Unit) = ready(ctx) { client, error -> purchasesWith(cb, client, error) }
    private fun purchasesWith(cb: (Any?, String?) -> Unit, client: BillingClient?, error: String?) {
        val c = client ?: return cb(null, error)
        // Lists owned subscriptions; onPurchasesResult labels each one "ok" whatever its
        // purchaseState.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        c.queryPurchasesAsync(params) { result, list -> onPurchasesResult(cb, result, list) }
    }
    @JvmStatic fun onPurchasesResult(cb: (Any?, String?) -> Unit, result: com.android.billingclient.api.BillingResult, list: List<Purchase>) {
            // Unlike the other error strings, this one carries no debug message.
            if (result.responseCode != BillingResponseCode.OK) cb(null, "purchases ${result.responseCode}")
            else cb(list.map { describe(it, "ok") }, null)
        }
}
