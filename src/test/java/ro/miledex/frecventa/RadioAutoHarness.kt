package ro.miledex.frecventa

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModuleHolder
import java.util.concurrent.CopyOnWriteArrayList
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
}
