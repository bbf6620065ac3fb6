/*
 * Sets the controller volume, clamping the Double to 0..1, so 1.7 becomes 1f and -0.2 becomes 0f.
 */
package ro.miledex.frecventa.auto

import androidx.media3.session.MediaController

class VolumeAction(private val value: Double) : Function1<MediaController, Unit> {
  override fun invoke(controller: MediaController) {
    controller.volume = value.toFloat().coerceIn(0f, 1f)
  }
}
