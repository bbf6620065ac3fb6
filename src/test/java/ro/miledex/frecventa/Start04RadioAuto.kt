/*
 * Calls the RadioAuto module from inside the app's own Expo host, the same way the JavaScript side
 * does, while the radio service runs beside it. The library is set from JavaScript, and a separate
 * media browser confirms that the service now lists it. State and takeover getters and setters run
 * next, then playback of station 5, title and level events, volume and pause. A library string
 * that is not valid JSON is sent last. Calls made through sync go through callSync, and calls made
 * through async wait for the host's promise.
 */
package ro.miledex.frecventa

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.miledex.frecventa.RadioHarness.await
import ro.miledex.frecventa.auto.Library
import ro.miledex.frecventa.auto.RadioAutoModule
import station.RadioStation

/** The start, part 4: the RadioAuto module of the app's own Expo host, called as JavaScript does. */
@RunWith(RobolectricTestRunner::class)
class Start04RadioAuto {
  @Test fun start() {
    RadioStation.registerDecoder()
    RadioStation(listOf("Artist - Song", "Other - Tune")).use { station ->
      val service = RadioHarness.startService()
      val js = RadioAutoHarness.startApp()
      val radio = js.radio
      // Both helpers print each argument and the result. Results go through show, so that a
      // DoubleArray prints its values.
      fun sync(f: String, vararg args: Any?) = println("[RadioAuto] $f(${args.joinToString()}) = ${show(radio.callSync(f, *args))}")
      fun async(f: String, vararg args: Any?) = println("[RadioAuto] await $f(${args.joinToString()}) = ${show(js.call(f, *args))}")

      println("[RadioAuto] ${js.activity!!.get().javaClass.simpleName} resumed; ${radio.name} loaded by the app's own host, events ${radio.definition.events}, functions ${radio.definition.functions.keys}")
      // The library goes in as one JSON string, with station 5 built by the seven-argument form of
      // stationJson.
      async("setLibrary", """{"favorites": [${Library.stationJson(5, "Radio Cinci", station.url, "pop", null, "101.1", "Arad")}]}""")
      // A fresh browser connects to the service itself, so its favorites show what the service
      // received from the module.
      val browser = RadioHarness.browser()
      println("[RadioAuto] Android Auto browses favorites: " +
        await("favorites", browser.getChildren("favorites", 0, 10, null)).value!!.map { "${it.mediaId} ${it.mediaMetadata.title}" })
      browser.release()
      sync("getAutoTakeover")
      async("setAutoTakeover", false)
      sync("getAutoTakeover")
      sync("isCarConnected")
      sync("getState")
      js.play(5, station.url)
      println("[RadioAuto] onState events: ${js.states()}")
      sync("getState")
      async("getLag")
      RadioHarness.runUntil("onTitle") { js.events.any { it.first == "onTitle" } }
      println("[RadioAuto] onTitle events: ${js.events.filter { it.first == "onTitle" }.map { it.second }}")
      sync("getTitle")
      // getLevel returns a DoubleArray, and the wait lasts until its first value is above zero.
      RadioHarness.runUntil("level") { (radio.callSync("getLevel") as DoubleArray)[0] > 0 }
      sync("getLevel")
      val player = (radio.module as RadioAutoModule).controller!!
      // Two values outside 0 to 1 come before one inside that range. Each step waits until the
      // controller's volume differs from its value before the call.
      for (v in listOf(-0.2, 1.5, 0.6)) {
        val before = player.volume
        async("setVolume", v)
        RadioHarness.runUntil("volume") { player.volume != before }
        println("[RadioAuto]   player volume now ${player.volume}")
      }
      async("pause")
      RadioHarness.runUntil("paused") { js.states().last().startsWith("paused") }
      sync("getState")
      // The string is not valid JSON, and the browse that follows shows which favorites the
      // service still lists.
      async("setLibrary", "{favorites: [")
      val again = RadioHarness.browser()
      println("[RadioAuto] a library that isn't JSON: Android Auto browses favorites: " +
        await("favorites", again.getChildren("favorites", 0, 10, null)).value!!.map { it.mediaId })
      again.release()
      // Teardown goes from the activity to the Expo host and then to the service.
      js.activity.pause().stop().destroy()
      js.expo.destroy()
      service.destroy()
    }
  }

  /**
   * The toString of a DoubleArray does not list its elements, so arrays are joined explicitly.
   */
  private fun show(v: Any?): String = if (v is DoubleArray) v.joinToString(prefix = "[", postfix = "]") else v.toString()
}
