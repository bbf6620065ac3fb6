/*
 * Wraps module.connect() in a Runnable so a caller can schedule it.
 */
package ro.miledex.frecventa.auto

class ConnectRunnable(private val module: RadioAutoModule) : Runnable {
  override fun run() {
    module.connect()
  }
}
