package ro.miledex.frecventa.auto

import M1.x
import org.json.JSONObject

class PlayItemAction(private val json: String) : Function1<x, Unit> {
  override fun invoke(controller: x) {
    // JSONObject throws JSONException on malformed json, before the controller is touched.
    val item = Library.item(JSONObject(json))
    // The item is set and prepared before play is called.
    controller.setMediaItem(item)
    controller.prepare()
    controller.play()
  }
}
