/*
 * Pauses and then stops the given MediaController, and being stateless, one object serves every
 * caller.
 */
package ro.miledex.frecventa.auto

import androidx.media3.session.MediaController

object PauseAndStopAction : Function1<MediaController, Unit> {
  override fun invoke(controller: MediaController) {
    controller.pause()
    controller.stop()
  }
}
