package ro.miledex.frecventa.auto

import M1.x

class VolumeAction(private val value: Double) : Function1<x, Unit> {
  override fun invoke(controller: x) {
    // Clamped to 0..1: 1.5 becomes 1.0 and -0.2 becomes 0.0.
    controller.volume = value.toFloat().coerceIn(0f, 1f)
  }
}
