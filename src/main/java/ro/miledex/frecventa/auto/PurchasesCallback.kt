package ro.miledex.frecventa.auto

import expo.modules.kotlin.Promise

class PurchasesCallback(private val promise: Promise) : Function2<Any?, String?, Unit> {
  override fun invoke(list: Any?, billingError: String?) {
    // An empty list is not null, so it still goes to promise.resolve.
    if (list != null) {
      promise.resolve(list)
    } else {
      // Falls back to "eroare" when the failure comes without error text.
      promise.reject("BILLING", billingError ?: "eroare", null)
    }
  }
}
