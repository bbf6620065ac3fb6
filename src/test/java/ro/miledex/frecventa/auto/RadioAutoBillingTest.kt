/*
 * Drives the billing functions the JavaScript side calls, with a FakeStore placed in PlayBilling.
 * Each test decides whether the store connects, which products and purchases it holds, and records
 * what it acknowledges or launches. A rejected call surfaces as an ExecutionException and is read
 * back as its message. After each test, PlayBilling is reset with no client, and the harness and
 * service are destroyed.
 */
package ro.miledex.frecventa.auto

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ConnectionState
import com.android.billingclient.api.QueryProductDetailsResult
import com.facebook.react.bridge.ReactContext
import java.util.concurrent.ExecutionException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ro.miledex.frecventa.RadioAutoHarness
import ro.miledex.frecventa.RadioHarness
import ro.miledex.frecventa.auto.FakeStore.Companion.product
import ro.miledex.frecventa.auto.FakeStore.Companion.purchase
import ro.miledex.frecventa.auto.FakeStore.Companion.result

@RunWith(RobolectricTestRunner::class)
class RadioAutoBillingTest {
  private val service = RadioHarness.startService()
  private val js = RadioAutoHarness()

  @After fun close() {
    FakeStore.install(null)
    js.expo.destroy()
    service.destroy()
  }

  /**
   * Calls f expecting a rejection. If it resolves instead, an AssertionError fails the test;
   * otherwise the rejection message is returned.
   */
  private fun rejection(f: String, vararg args: Any?): String =
    try { throw AssertionError("$f resolved ${js.call(f, *args)}") } catch (e: ExecutionException) { RadioAutoHarness.rejection(e) }

  /**
   * Resumes the React context with a live activity, so billingBuy has a foreground activity to
   * launch the flow from.
   */
  private fun inFront() = (js.expo.reactContext as ReactContext).onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())

  /**
   * Setting the state directly makes the store report itself ready from the start.
   */
  private fun connectedStore() = FakeStore().also { FakeStore.install(it); it.state = ConnectionState.CONNECTED }

  @Test fun withoutAPlayStoreEveryBillingFunctionAnswersUnpaid() {
    // With no client, products and purchases reject with setup code 3 and its message, acknowledge
    // answers false, and buy rejects for want of an activity.
    FakeStore.install(null)
    val unavailable = "BILLING: setup 3 Billing service unavailable on device."
    assertEquals(unavailable, rejection("billingProducts"))
    assertEquals(unavailable, rejection("billingPurchases"))
    assertEquals(false, js.call("billingAcknowledge", "token-1"))
    assertEquals("BILLING: fara_activitate", rejection("billingBuy", "lunar", "account-1"))
  }

  @Test fun oneConnectionServesTheWaitingCallsAndACallAfterADisconnectStartsANewOne() {
    val store = FakeStore().also { FakeStore.install(it) }
    val products = js.radio.call("billingProducts")
    val purchases = js.radio.call("billingPurchases")
    // Both calls are made before setup finishes and share one startConnection, so only one
    // listener is recorded.
    assertEquals(1, store.connections.size)
    store.disconnect()
    // After the disconnect, the next call starts a second connection.
    val acknowledged = js.radio.call("billingAcknowledge", "token-1")
    assertEquals(2, store.connections.size)
    // A successful setup answers every waiting call. Purchases gets an empty list, acknowledge
    // gets true, and products rejects because the store holds no product.
    store.finishSetup(BillingResponseCode.OK)
    assertEquals(listOf<Any>(), RadioHarness.await("purchases", purchases))
    assertEquals(true, RadioHarness.await("acknowledge", acknowledged))
    assertEquals("BILLING: produs 0 ", try { products.get(); "" } catch (e: ExecutionException) { RadioAutoHarness.rejection(e) })
  }

  @Test fun productsListTheOffersWithPricesAsMicros() {
    // The lunar plan gets two offers: the plain plan at 4,990,000 micros and the "proba" offer at
    // 0.
    connectedStore().products = listOf(product(listOf("lunar", null, "t-lunar", 4_990_000), listOf("lunar", "proba", "t-proba", 0)))
    // The map billingProducts gives for each offer. Micros come back as a double.
    fun offer(id: String?, micros: Long) = mapOf("basePlanId" to "lunar", "offerId" to id, "phases" to
      listOf(mapOf("price" to "$micros µRON", "micros" to micros.toDouble(), "currency" to "RON", "period" to "P1M", "cycles" to 1)))
    assertEquals(listOf(offer(null, 4_990_000), offer("proba", 0)), js.call("billingProducts"))
  }

  @Test fun buyTakesAFreeTrialOfThePlanThenThePlainPlanThenAnyOfItsOffers() {
    val store = connectedStore()
    inFront()
    // Buying before any products are read rejects with "fara_produs".
    assertEquals("BILLING: fara_produs", rejection("billingBuy", "lunar", "account-1"))
    store.products = listOf(product(
      listOf("lunar", "reducere", "t-lunar-reducere", 2_000_000), listOf("lunar", null, "t-lunar", 4_990_000),
      listOf("lunar", "proba", "t-lunar-proba", 0), listOf("trimestrial", "reducere", "t-trim-reducere", 9_000_000),
      listOf("trimestrial", null, "t-trim", 12_000_000), listOf("anual", "reducere", "t-anual-reducere", 30_000_000)))
    // Reads the products, so buy can pick among their offers.
    js.call("billingProducts")
    for (plan in listOf("lunar", "trimestrial", "anual")) assertEquals(true, js.call("billingBuy", plan, "account-1"))
    // A plan with no offers rejects with "fara_plan".
    assertEquals("BILLING: fara_plan", rejection("billingBuy", "zilnic", "account-1"))
    // Lunar launches its zero-priced offer rather than the plain plan or the discount. Trimestrial
    // has no free offer, so its plain plan is launched. Anual has only a discount, so that
    // discount is launched.
    assertEquals(listOf("t-lunar-proba", "t-trim", "t-anual-reducere"), store.launched)
  }

  @Test fun acknowledgeAndPurchasesOfAConnectedStore() {
    val store = connectedStore()
    // The JSON purchase states 0 and 4 read back from Purchase as PURCHASED (1) and PENDING (2).
    store.purchases = listOf(purchase("a", 0), purchase("b", 4))
    // Acknowledging hands the token to the store, which records it.
    assertEquals(true, js.call("billingAcknowledge", "a"))
    assertEquals(listOf("a"), store.acknowledged)
    @Suppress("UNCHECKED_CAST") val list = js.call("billingPurchases") as List<Map<String, Any?>>
    // a pending purchase is tagged ok too; its state tells
    assertEquals(listOf("ok" to 1, "ok" to 2), list.map { it["status"] to it["state"] })
    assertEquals(listOf("a", PlayBilling.PRODUCT, "GPA.a", false, true, "sig-a"),
      listOf("token", "product", "orderId", "acknowledged", "autoRenewing", "signature").map { list[0][it] })
  }

  @Test fun purchaseUpdatesReachOnPurchase() {
    // Each update goes straight into PlayBilling's onUpdated, as the client's listener would send
    // it. An OK update with a list gives one event for each purchase.
    FakeStore.update(result(BillingResponseCode.OK), listOf(purchase("a", 0), purchase("b", 4)))
    // An OK update without a list sends no event.
    FakeStore.update(result(BillingResponseCode.OK), null)
    FakeStore.update(result(BillingResponseCode.ITEM_ALREADY_OWNED), null)
    FakeStore.update(result(BillingResponseCode.USER_CANCELED), null)
    // An error update gives a single event without a token, and its purchases are not reported.
    FakeStore.update(result(BillingResponseCode.ERROR, "eroare de plata"), listOf(purchase("c", 0)))
    val events = js.events.filter { it.first == "onPurchase" }.map { it.second!! }
    assertEquals(listOf("ok" to "a", "pending" to "b", "owned" to null, "cancel" to null, "error" to null), events.map { it["status"] to it["token"] })
    // The error event carries ERROR's code 6 and the debug message.
    assertEquals(mapOf("status" to "error", "code" to 6, "message" to "eroare de plata"), events.last())
  }

  @Test fun theJavaAdaptersCallPlayBillingsFunctions() {
    val answers = mutableListOf<Any?>()
    val store = connectedStore()
    // Given a client, the adapter acknowledges the token and answers true. Given only an error, it
    // answers false.
    BillingQueryAdapter("token-1", { ok: Boolean -> answers += ok }).invoke(store, null)
    BillingQueryAdapter("token-2", { ok: Boolean -> answers += ok }).invoke(null, "setup 3")
    val handler = BillingResultHandler { list: Any?, error: String? -> answers += list ?: error }
    handler.onBillingResult(result(BillingResponseCode.OK), QueryProductDetailsResult.create(listOf(product(listOf("lunar", null, "t", 1))), listOf()))
    // The handler passes product details on as the offer list, and a failed purchases update as
    // "purchases" followed by the code.
    handler.onPurchasesUpdated(result(BillingResponseCode.ERROR), listOf(purchase("a", 0)))
    assertEquals(listOf(true, false), answers.take(2))
    assertEquals(listOf("token-1"), store.acknowledged)
    assertEquals("lunar", ((answers[2] as List<*>).single() as Map<*, *>)["basePlanId"])
    assertEquals("purchases 6", answers[3])
  }
}
