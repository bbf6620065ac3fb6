package ro.miledex.frecventa

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModuleHolder
import com.google.firebase.analytics.FirebaseAnalytics
import expo.modules.kotlin.exception.CodedException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import ro.miledex.frecventa.auto.RadioAutoModule

/** Loads RadioAuto through the Expo host as the JavaScript side does, and records its events. */
class RadioAutoHarness {
  val expo = AppContext(RadioHarness.app)
  val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>?>>()
  val radio: ModuleHolder

  init {
    expo.onEvent = { _, name, body -> events += name to body }
    radio = expo.load(RadioAutoModule())
  }

  fun states() = events.filter { it.first == "onState" }.map { "${it.second!!["state"]}:${it.second!!["id"]}" }

  /** Calls an async function and waits for its promise. */
  fun call(function: String, vararg args: Any?): Any? = RadioHarness.await(function, radio.call(function, *args))

  /** Plays the station as JavaScript does (numbers arrive as Double) and waits until it plays. */
  fun play(id: Int, url: String) {
    call("play", id.toDouble(), "Radio $id", url, null, "pop", "RO", "pop,rock")
    RadioHarness.runUntil("playing $id") { states().lastOrNull() == "playing:$id" }
  }

  companion object {
    /** As when the app's process starts: the manifest's FirebaseInitProvider is created, and Analytics has kept nothing yet. */
    fun startFirebase() {
      RadioHarness.app.contentResolver.acquireContentProviderClient("ro.miledex.frecventa.firebaseinitprovider")!!.close()
      FirebaseAnalytics.getInstance(RadioHarness.app).apply { events.clear(); userId = null; userProperties.clear() }
    }

    /** What JavaScript sees of a rejected promise: "code: message". */
    fun rejection(e: ExecutionException) = (e.cause as CodedException).let { "${it.code}: ${it.message}" }
  }
}
