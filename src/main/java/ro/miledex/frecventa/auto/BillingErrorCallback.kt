package ro.miledex.frecventa.auto

import r8.l_2

class BillingErrorCallback(private val promise: l_2) : Function1<String?, Unit> {
  override fun invoke(error: String?) {
    // A null error counts as success, and the promise gets true.
    if (error == null) {
      promise.a(true)
    } else {
      promise.reject("BILLING", error, null)
    }
  }
}
