/*
 * Builds a MediaItem from the stored JSON through Library.item, then sets it, prepares it and
 * plays it.
 */
package ro.miledex.frecventa.auto

import androidx.media3.session.MediaController
import org.json.JSONObject

class PlayItemAction(private val json: String) : Function1<MediaController, Unit> {
  override fun invoke(controller: MediaController) {
    val item = Library.item(JSONObject(json))
    controller.setMediaItem(item)
    controller.prepare()
    controller.play()
  }
}
