/*
 * Exercises the work RadioService does around playback, through a MediaBrowser as a car would use
 * it. Covered are live titles reaching NowTitle and the song-info lookup, and song info replacing
 * title and position. So are the VU level, retries of a failing stream, remembering the last
 * station, resumption and taking over playback when a car connects. Each test uses a local
 * RadioStation stream, a local SongInfoServer and a fake CarHost. Service and browser are lazy, so
 * the library and song-info address are set before the service exists. close releases the browser
 * and service before the servers.
 */
package ro.miledex.frecventa

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import car.CarHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.miledex.frecventa.RadioHarness.app
import ro.miledex.frecventa.RadioHarness.idle
import ro.miledex.frecventa.RadioHarness.play
import ro.miledex.frecventa.RadioHarness.runUntil
import ro.miledex.frecventa.auto.CarWatcher
import ro.miledex.frecventa.auto.Library
import ro.miledex.frecventa.auto.NowTitle
import ro.miledex.frecventa.auto.SongPlayer
import ro.miledex.frecventa.auto.VuMeter
import songinfo.SongInfoServer
import station.RadioStation

/** The jobs around playback, run through RadioService as a media browser (Android Auto) uses it. */
@RunWith(RobolectricTestRunner::class)
class RadioJobsTest {
  /**
   * Seconds since the epoch. Songs start at now minus an offset: Vara began 60 s ago and Toamna
   * 100 s ago.
   */
  private val now = System.currentTimeMillis() / 1000
  private val songs = SongInfoServer(listOf(
    SongInfoServer.Song(1, "Ana Pop - Vara", "Ana Pop", "Vara", 200_000, now - 60),
    SongInfoServer.Song(1, "Ion Ion - Toamna", "Ion Ion", "Toamna", 180_000, now - 100)))
  /**
   * The blank middle title is what NowTitle reports as null, and it causes no song lookup.
   */
  private val station = RadioStation(listOf("Ana Pop - Vara", " ", "Ion Ion - Toamna"), blocksPerTitle = 2)
  private val car = CarHost.install()
  private val titles = mutableListOf<String?>()
  /**
   * Kept as one lambda instance so close can remove the same reference from NowTitle.
   */
  private val onTitle = { titles += NowTitle.title; Unit }
  private val service by lazy {
    RadioStation.registerDecoder()
    SongPlayer.api = songs.url
    Library.save(app, """{"favorites": [${Library.stationJson(1, "Radio Unu", station.url, "pop", null)},
      ${Library.stationJson(2, "Radio Doi", station.url, "", null)},
      ${Library.stationJson(9, "Radio Mut", "${songs.url}/songinfo/9?raw=stream", "", null)}]}""")
    RadioHarness.startService()
  }
  /**
   * Reading service first makes sure the service exists before the browser binds to it.
   */
  private val browser by lazy { service; RadioHarness.browser() }

  @After fun close() {
    NowTitle.remove(onTitle)
    browser.release()
    service.destroy()
    station.close()
    songs.close()
  }

  @Test fun liveTitleReachesNowTitleAndSongLookup() {
    NowTitle.add(onTitle)
    play(browser, "st:1")
    // Two requests mean the first and third titles were both looked up by the time the check runs.
    runUntil("third title") { songs.requests.size == 2 }
    assertEquals(listOf("Ana Pop - Vara", null, "Ion Ion - Toamna"), titles)
    assertEquals(1, NowTitle.id)
    assertEquals(listOf("1 Ana Pop - Vara", "1 Ion Ion - Toamna"), songs.requests)
  }

  @Test fun songInfoReplacesTitleAndProgress() {
    play(browser, "st:1")
    // The song-info title uses an en dash where the raw stream title has a hyphen, so waiting for
    // the dash means the lookup's answer was applied.
    runUntil("song") { browser.mediaMetadata.title == "Ana Pop – Vara" }
    val player = RadioHarness.player(service)
    assertEquals("Radio Unu", browser.mediaMetadata.artist)
    assertEquals("Radio Unu", browser.mediaMetadata.subtitle)
    assertEquals(200_000L, browser.duration)
    // The expected position is the time since the song began, less a 4 s delay. At now that is 60
    // 000 - 4 000 = 56 000 ms, checked within 1 s.
    val sinceAndDelay = (now - 60) * 1000 + 4_000
    assertEquals((System.currentTimeMillis() - sinceAndDelay).toDouble(), player.currentPosition.toDouble(), 1_000.0)
  }

  @Test fun titleIsFreshOnlyAfter8sOfPlaying() {
    play(browser, "st:1")
    runUntil("first song") { browser.mediaMetadata.title == "Ana Pop – Vara" }
    // The first title was not fresh, so its position comes from the song's start time: about 56 s,
    // well over 50 s.
    assertTrue(RadioHarness.player(service).currentPosition > 50_000)
    // After more than 8 s of playing, the next title counts as fresh and its song starts near
    // zero.
    Thread.sleep(8_100)
    runUntil("second song") { browser.mediaMetadata.title == "Ion Ion – Toamna" }
    assertTrue(RadioHarness.player(service).currentPosition < 2_000)
  }

  @Test fun vuLevelFollowsTheSound() {
    play(browser, "st:1")
    runUntil("level") { VuMeter.level()[0] > 0 }
    assertArrayEquals(doubleArrayOf(0.25, 0.25), VuMeter.level(), 1e-3)
  }

  @Test fun streamErrorsAreRetriedThreeTimesInARowUntilPlaybackRuns() {
    play(browser, "st:9")
    // Four requests are the first try plus three retries. After them the error stays, and no
    // further request arrives in the next 2 s.
    runUntil("errors") { songs.requests.size == 4 && browser.playerError != null }
    idle(2_000)
    assertEquals(4, songs.requests.size)
    assertEquals(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, browser.playerError!!.errorCode)
    // Once another station has played, the count starts again, so station 9 makes four more
    // requests, eight in total.
    play(browser, "st:1")
    runUntil("playing") { browser.isPlaying }
    play(browser, "st:9")
    runUntil("errors again") { songs.requests.count { it == "9 stream" } == 8 }
  }

  @Test fun lifecycleClearsSongRemembersStationAndReleases() {
    play(browser, "st:1")
    runUntil("song") { browser.mediaMetadata.title == "Ana Pop – Vara" }
    assertEquals("Radio Unu", Library.last(app)!!.optString("name"))
    browser.stop()
    runUntil("song cleared") { RadioHarness.player(service).mediaMetadata.title == "Radio Unu" }
    // After stop, playWhenReady is still true, and removing the task does not stop the service.
    // After pause it does.
    service.get().onTaskRemoved(null)
    assertFalse(shadowOf(service.get()).isStoppedBySelf)
    play(browser, "st:2")
    runUntil("second station") { Library.last(app)!!.optString("name") == "Radio Doi" }
    browser.pause()
    runUntil("paused") { !RadioHarness.player(service).playWhenReady }
    service.get().onTaskRemoved(null)
    assertTrue(shadowOf(service.get()).isStoppedBySelf)
    service.destroy()
    // Once the service is destroyed, a car connecting no longer marks CarWatcher connected, so its
    // watcher was released along with the service.
    runUntil("released") { !browser.isConnected }
    car.connect(2)
    idle(500)
    assertFalse(CarWatcher.connected)
  }

  @Test fun resumptionPlaysTheLastStation() {
    // With no last station saved, play finds nothing to resume and the queue stays empty.
    browser.play()
    idle(500)
    assertEquals(0, browser.mediaItemCount)
    Library.saveLast(app, Library.stationJson(2, "Radio Doi", station.url, "", null))
    browser.play()
    runUntil("resumed") { browser.isPlaying }
    assertEquals("st:2", browser.currentMediaItem!!.mediaId)
  }

  @Test fun carConnectPlaysTheLastStation() {
    Library.saveLast(app, Library.stationJson(1, "Radio Unu", station.url, "", null))
    // Reading browser creates the service and connects before the car arrives.
    browser
    car.connect(2)
    runUntil("takeover") { browser.isPlaying }
    assertEquals("st:1", browser.currentMediaItem!!.mediaId)
  }

  @Test fun takeoverOncePerConnectionAndOnlyWhenOn() {
    Library.saveLast(app, Library.stationJson(1, "Radio Unu", station.url, "", null))
    browser
    val player = RadioHarness.player(service)
    car.connect(1)
    runUntil("takeover") { player.isPlaying }
    player.stop()
    // A repeated connect(1) with no disconnect between counts as the same connection, so the
    // stopped player stays idle.
    car.connect(1)
    idle(500)
    assertEquals(Player.STATE_IDLE, player.playbackState)
    // connect(0) ends the connection, so the connect(2) that follows is a new one and takes over
    // again.
    car.connect(0)
    runUntil("disconnect") { !CarWatcher.connected }
    car.connect(2)
    runUntil("second takeover") { player.playbackState != Player.STATE_IDLE }
    player.stop()
    car.connect(0)
    // With auto takeover turned off, a new connection leaves the player idle.
    Library.setAutoTakeover(app, false)
    car.connect(2)
    runUntil("connected") { CarWatcher.connected }
    idle(500)
    assertEquals(Player.STATE_IDLE, player.playbackState)
  }
}
