package ro.miledex.frecventa.auto

import r8.l_2

class PurchaseHistoryCallback(private val promise: l_2) : Function2<List<Map<String, Any?>>?, String?, Unit> {
  override fun invoke(list: List<Map<String, Any?>>?, billingError: String?) {
    // A null list means failure; an empty list still goes to promise.f.
    if (list != null) {
      promise.f(list)
    } else {
      // Falls back to "eroare" when the failure comes without error text.
      promise.reject("BILLING", billingError ?: "eroare", null)
    }
  }
}
