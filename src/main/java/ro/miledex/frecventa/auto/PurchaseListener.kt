/*
 * Forwards a purchase map as the onPurchase event, and runCatching swallows any exception thrown
 * by sendEvent.
 */
package ro.miledex.frecventa.auto

import expo.modules.kotlin.modules.ModuleDefinitionBuilder

class PurchaseListener(private val moduleDefinition: ModuleDefinitionBuilder, private val module: RadioAutoModule) :
  Function1<Map<String, Any?>, Unit> {
  override fun invoke(map: Map<String, Any?>) {
    runCatching {
      module.sendEvent("onPurchase", map)
    }
  }
}
