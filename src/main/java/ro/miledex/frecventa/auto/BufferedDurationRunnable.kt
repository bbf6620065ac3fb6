package ro.miledex.frecventa.auto

import r8.l_2

class BufferedDurationRunnable(private val promise: l_2, private val module: RadioAutoModule) : Runnable {
  override fun run() {
    // Gives -1 when there is no controller, so the promise is always settled.
    promise.c(module.controller?.totalBufferedDuration ?: -1L)
  }
}
