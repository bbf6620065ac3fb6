package ro.miledex.frecventa.auto

import android.app.Activity
import com.android.billingclient.api.*
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.ConnectionState

/**
 * A Play Store for the tests alone, the one place where a store answers connected or paid: a
 * BillingClient that connects when told to and answers queries from the products and purchases it
 * holds. [install] puts it (or, given null, a fresh real client) into PlayBilling.
 */
class FakeStore : BillingClient() {
  var state = ConnectionState.DISCONNECTED
  val connections = mutableListOf<BillingClientStateListener>()
  var products = listOf<ProductDetails>()
  var purchases = listOf<Purchase>()
  val acknowledged = mutableListOf<String>()
  /** The offer token of each launched billing flow. */
  val launched = mutableListOf<String?>()

  fun finishSetup(code: Int) {
    state = if (code == OK) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
    connections.last().onBillingSetupFinished(result(code))
  }

  fun disconnect() {
    state = ConnectionState.DISCONNECTED
    connections.last().onBillingServiceDisconnected()
  }

  override fun getConnectionState() = state
  override fun isReady() = state == ConnectionState.CONNECTED
  override fun startConnection(listener: BillingClientStateListener) { state = ConnectionState.CONNECTING; connections += listener }
  override fun endConnection() { state = ConnectionState.CLOSED }
  override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
    listener.onProductDetailsResponse(result(OK), QueryProductDetailsResult.create(products, emptyList()))
  override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
    listener.onQueryPurchasesResponse(result(OK), purchases)
  override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
    acknowledged += params.purchaseToken
    listener.onAcknowledgePurchaseResponse(result(OK))
  }
  // billing 8.0.0 keeps the flow's product params behind obfuscated getters: zzk() lists them, zzb() is the offer token
  override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
    launched += params.zzk().map { (it as BillingFlowParams.ProductDetailsParams).zzb() }
    return result(OK)
  }

  override fun isFeatureSupported(feature: String) = throw UnsupportedOperationException()
  override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = throw UnsupportedOperationException()
  override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = throw UnsupportedOperationException()
  override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = throw UnsupportedOperationException()
  override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = throw UnsupportedOperationException()
  override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = throw UnsupportedOperationException()
  override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = throw UnsupportedOperationException()
  override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = throw UnsupportedOperationException()
  override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = throw UnsupportedOperationException()
  override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = throw UnsupportedOperationException()

  companion object {
    fun result(code: Int, message: String = "") = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    /** The subscription with its offers, each (basePlanId, offerId or null, token, first phase micros). */
    fun product(vararg offers: List<Any?>): ProductDetails {
      val json = """{"productId": "${PlayBilling.PRODUCT}", "type": "subs", "subscriptionOfferDetails": [${offers.joinToString { (plan, offer, token, micros) ->
        """{"basePlanId": "$plan", ${offer?.let { "\"offerId\": \"$it\"," } ?: ""} "offerIdToken": "$token", "pricingPhases": [
          {"priceAmountMicros": $micros, "priceCurrencyCode": "RON", "formattedPrice": "$micros µRON", "billingPeriod": "P1M", "billingCycleCount": 1}]}"""
      }}]}"""
      return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
    }

    fun purchase(token: String, state: Int) =
      Purchase("""{"orderId": "GPA.$token", "productId": "${PlayBilling.PRODUCT}", "purchaseToken": "$token", "purchaseState": $state, "acknowledged": false, "autoRenewing": true}""", "sig-$token")

    /** PlayBilling with no connection under way and no products read, holding [client]. */
    fun install(client: BillingClient?) {
      fun field(name: String) = PlayBilling::class.java.getDeclaredField(name).apply { isAccessible = true }
      field("client").set(null, client)
      field("details").set(null, null)
      field("connecting").set(null, false)
      (field("waiting").get(null) as MutableList<*>).clear()
    }

    /** A purchase update as the client's listener hands it to PlayBilling. */
    fun update(result: BillingResult, purchases: List<Purchase>?) {
      PlayBilling::class.java.getDeclaredMethod("onUpdated", BillingResult::class.java, List::class.java)
        .apply { isAccessible = true }.invoke(PlayBilling, result, purchases)
    }
  }
}
