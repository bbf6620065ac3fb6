/*
 * Checks the playback module the JavaScript side drives: playing a station served by a local
 * RadioStation, pausing, volume, lag, level, title, the library that Android Auto browses, and two
 * settings. Each test starts the service and harness fresh, and closes them and the station
 * afterwards. The player is checked directly through the module's MediaController.
 */
package ro.miledex.frecventa.auto

import androidx.media3.session.MediaController
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.miledex.frecventa.RadioAutoHarness
import ro.miledex.frecventa.RadioHarness
import ro.miledex.frecventa.RadioHarness.await
import station.RadioStation

@RunWith(RobolectricTestRunner::class)
class RadioAutoModuleTest {
  private val station = RadioStation(listOf("Artist - Song"))
  private val service = RadioHarness.startService()
  private val js = RadioAutoHarness()

  @After fun close() {
    js.expo.destroy()
    service.destroy()
    station.close()
  }

  /**
   * Throws if the module has no controller yet.
   */
  private fun player(): MediaController = (js.radio.module as RadioAutoModule).controller!!

  @Test fun playSetsTheChosenStationAndReportsLoadingThenPlaying() {
    RadioStation.registerDecoder()
    js.play(7, station.url)
    // Only this station's states are kept, with repeats removed and anything before "loading"
    // dropped, so "loading" must be followed directly by "playing".
    val states = js.states().filter { it.endsWith(":7") }.distinct()
    assertEquals(listOf("loading:7", "playing:7"), states.dropWhile { it != "loading:7" })
    // The media id is the station id prefixed with "st:".
    assertEquals("st:7", player().currentMediaItem!!.mediaId)
    assertEquals(mapOf("state" to "playing", "id" to 7), js.radio.callSync("getState"))
    // The first request the station receives is for its stream.
    assertEquals("GET /stream HTTP/1.1", station.requests.first())
  }

  @Test fun pauseStopsAndReportsPaused() {
    RadioStation.registerDecoder()
    js.play(7, station.url)
    js.call("pause")
    RadioHarness.runUntil("paused") { js.states().last() == "paused:7" }
    // Pausing leaves the player idle.
    assertEquals(androidx.media3.common.Player.STATE_IDLE, player().playbackState)
  }

  @Test fun setVolumeIsClampedToZeroToOne() {
    js.call("setVolume", 1.5)
    // Volumes above 1 and below 0 are clamped to the nearest bound, and 0.4 passes through
    // unchanged.
    RadioHarness.runUntil("volume 1") { js.states().isNotEmpty() && player().volume == 1f }
    js.call("setVolume", -0.2)
    RadioHarness.runUntil("volume 0") { player().volume == 0f }
    js.call("setVolume", 0.4)
    RadioHarness.runUntil("volume 0.4") { player().volume == 0.4f }
  }

  @Test fun lagLevelAndTitleFollowThePlayingStation() {
    RadioStation.registerDecoder()
    // Lag is -1 before anything has played.
    assertEquals(-1L, js.call("getLag"))
    js.play(7, station.url)
    RadioHarness.runUntil("onTitle") { js.events.any { it.first == "onTitle" } }
    val title = js.events.first { it.first == "onTitle" }.second!!
    assertEquals(listOf("Artist - Song", 7), listOf(title["title"], title["id"]))
    assertEquals(title, js.radio.callSync("getTitle"))
    // Once the station plays, lag is zero or more.
    assertTrue(js.call("getLag") as Long >= 0)
    RadioHarness.runUntil("level") { (js.radio.callSync("getLevel") as DoubleArray)[0] > 0 }
    // For this station's audio, the level settles at 0.25 for each value, within 0.01.
    assertArrayEquals(doubleArrayOf(0.25, 0.25), js.radio.callSync("getLevel") as DoubleArray, 0.01)
  }

  @Test fun setLibraryIsWhatAndroidAutoBrowses() {
    // The library is JSON with one station in its top list, which the browser returns as the child
    // "st:3" of "top".
    js.call("setLibrary", """{"top": [${Library.stationJson(3, "Radio Trei", station.url, "", null)}]}""")
    val browser = RadioHarness.browser()
    assertEquals(listOf("st:3"), await("top", browser.getChildren("top", 0, 10, null)).value!!.map { it.mediaId })
    // a library that isn't JSON reads as empty
    js.call("setLibrary", "{top: [")
    assertEquals(0, await("top", browser.getChildren("top", 0, 10, null)).value!!.size)
    // Releasing the browser ends its connection to the service before the test ends.
    browser.release()
  }

  @Test fun autoTakeoverIsOnUntilTurnedOff() {
    assertEquals(true, js.radio.callSync("getAutoTakeover"))
    js.call("setAutoTakeover", false)
    // Turning auto takeover off is reflected by the getter.
    assertEquals(false, js.radio.callSync("getAutoTakeover"))
  }

  @Test fun carIsNotConnectedWithoutACarHost() {
    // No car host is running under Robolectric, so isCarConnected answers false.
    assertEquals(false, js.radio.callSync("isCarConnected"))
  }
}
