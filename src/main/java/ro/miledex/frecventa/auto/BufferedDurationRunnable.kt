/*
 * Resolves the Promise with the controller's buffered duration, or -1 when the controller is null.
 */
package ro.miledex.frecventa.auto

import expo.modules.kotlin.Promise

class BufferedDurationRunnable(private val promise: Promise, private val module: RadioAutoModule) : Runnable {
  override fun run() {
    promise.resolve(module.controller?.totalBufferedDuration ?: -1L)
  }
}
