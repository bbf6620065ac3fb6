/*
 * Tests RadioService's browse tree and its playback through a MediaBrowser bound to the service.
 * Station URLs point at a local RadioStation stream. Each test gets its own service and station,
 * both closed afterwards.
 */
package ro.miledex.frecventa

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.miledex.frecventa.RadioHarness.await
import station.RadioStation

@RunWith(RobolectricTestRunner::class)
class RadioServiceTest {
  private val station = RadioStation(listOf("Artist - Song"))
  private val service = RadioHarness.startService()

  @After fun close() {
    service.destroy()
    station.close()
  }

  @Test fun browseTreeListsFoldersAndStations() {
    RadioHarness.saveStations(station.url)
    val browser = RadioHarness.browser()
    val root = await("root", browser.getLibraryRoot(null)).value!!
    val folders = await("folders", browser.getChildren(root.mediaId, 0, 10, null)).value!!
    // The empty title saved for top falls back to Populare, while favorites keeps its saved
    // Favorite.
    assertEquals(listOf("favorites:Favorite", "top:Populare"), folders.map { "${it.mediaId}:${it.mediaMetadata.title}" })
    val favorites = await("favorites", browser.getChildren("favorites", 0, 10, null)).value!!
    assertEquals(listOf("st:1", "st:2"), favorites.map { it.mediaId })
    // The subtitle joins frequency with MHz, genres and city with a middle dot, leaving out what
    // is missing. Station 2 has only its genre.
    assertEquals(listOf("98.5 MHz · pop · Cluj", "jazz"), favorites.map { it.mediaMetadata.artist.toString() })
    assertEquals("Radio Trei", await("item", browser.getItem("st:3")).value!!.mediaMetadata.title)
    browser.release()
  }

  @Test fun playsAStationFromTheLibrary() {
    // Playback needs the test stream's decoder registered, while browsing alone does not.
    RadioStation.registerDecoder()
    RadioHarness.saveStations(station.url)
    val browser = RadioHarness.browser()
    browser.setMediaItem(MediaItem.Builder().setMediaId("st:1").build())
    browser.prepare()
    browser.play()
    RadioHarness.runUntil("playing") { browser.isPlaying }
    assertEquals(Player.STATE_READY, browser.playbackState)
    assertEquals("Radio Unu", browser.mediaMetadata.station)
    // The station's first request shows the player fetched the stream over HTTP.
    assertEquals("GET /stream HTTP/1.1", station.requests.first())
    browser.release()
  }
}
