/*
 * Releases the module's controller if there is one, then sets the field to null.
 */
package ro.miledex.frecventa.auto

class ReleaseRunnable(private val module: RadioAutoModule) : Runnable {
  override fun run() {
    module.controller?.release()
    module.controller = null
  }
}
