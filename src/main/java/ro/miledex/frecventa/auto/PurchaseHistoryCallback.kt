package ro.miledex.frecventa.auto

import expo.modules.kotlin.Promise

class PurchaseHistoryCallback(private val promise: Promise) : Function2<Any?, String?, Unit> {
  override fun invoke(list: Any?, billingError: String?) {
    // A null list means failure; an empty list still goes to promise.resolve.
    if (list != null) {
      promise.resolve(list)
    } else {
      // Falls back to "eroare" when the failure comes without error text.
      promise.reject("BILLING", billingError ?: "eroare", null)
    }
  }
}
