/*
 * A null error resolves the Promise with true, and any error text rejects it with code BILLING.
 */
package ro.miledex.frecventa.auto

import expo.modules.kotlin.Promise

class BillingErrorCallback(private val promise: Promise) : Function1<String?, Unit> {
  override fun invoke(error: String?) {
    if (error == null) {
      promise.resolve(true)
    } else {
      promise.reject("BILLING", error, null)
    }
  }
}
