package ro.miledex.frecventa.auto

import M1.x

object PauseAndStopAction : Function1<x, Unit> {
  override fun invoke(controller: x) {
    // Stateless object, so one shared instance serves every call.
    controller.pause()
    controller.stop()
  }
}
