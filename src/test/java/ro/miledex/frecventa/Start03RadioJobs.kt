/*
 * Runs the radio service's work around playback against a local station that sends three titles in
 * turn, a song-info server with a two-song catalogue, and a simulated car connection. Two
 * favorites are saved first: station 1 plays the station's stream, and station 9 points at the
 * song-info server, which sends no audio. The steps must run in order because each relies on the
 * state left by the one before. Playback fails on station 9, then the titles of station 1 are
 * matched to songs. Then come stop, task removal, resuming from an empty queue, car takeover over
 * two rounds, takeover switched off and service teardown.
 */
package ro.miledex.frecventa

import car.CarHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.miledex.frecventa.RadioHarness.app
import ro.miledex.frecventa.RadioHarness.runUntil
import ro.miledex.frecventa.auto.Library
import ro.miledex.frecventa.auto.NowTitle
import ro.miledex.frecventa.auto.SongPlayer
import ro.miledex.frecventa.auto.VuMeter
import songinfo.SongInfoServer
import station.RadioStation

/** The start, part 2: the radio service's jobs around playback, on the stand-in station, song-info server and car. */
@RunWith(RobolectricTestRunner::class)
class Start03RadioJobs {
  @Test fun start() {
    RadioStation.registerDecoder()
    // Epoch seconds, so the last field of the two catalogue songs lies 60 and 100 seconds before
    // now.
    val now = System.currentTimeMillis() / 1000
    val catalogue = listOf(
      SongInfoServer.Song(1, "Ana Pop - Vara", "Ana Pop", "Vara", 200_000, now - 60),
      SongInfoServer.Song(1, "Ion Ion - Toamna", "Ion Ion", "Toamna", 180_000, now - 100),
    )
    val titles = listOf("Ana Pop - Vara", "Necunoscut - Ceva", "Ion Ion - Toamna")
    // Both servers are closed by use when the block ends, including when a wait throws.
    SongInfoServer(catalogue).use { songs -> RadioStation(titles, blocksPerTitle = 6).use { station ->
      SongPlayer.api = songs.url
      println("[start] station ${station.url} sends ${titles}; song-info server ${songs.url} knows ${catalogue.map { it.raw }}")
      Library.save(app, """{"favorites": [${Library.stationJson(1, "Radio Unu", station.url, "pop", null)},
        ${Library.stationJson(9, "Radio Mut", "${songs.url}/songinfo/9?raw=stream", "", null)}]}""")
      val car = CarHost.install()
      val service = RadioHarness.startService()
      val browser = RadioHarness.browser()
      fun shown() = "\"${browser.mediaMetadata.title}\" / ${browser.mediaMetadata.artist}, " +
        "position ${browser.currentPosition / 1000} s of ${browser.duration.takeIf { it > 0 }?.div(1000)} s"
      val onTitle = { println("[NowTitle] \"${NowTitle.title}\" on station ${NowTitle.id}") }
      NowTitle.add(onTitle)

      // Played before anything was ever played or queued, so there is no last station to resume.
      browser.play()
      RadioHarness.idle(500)
      println("[resumption] play with an empty queue before any station was played: ${browser.mediaItemCount} items")
      RadioHarness.play(browser, "st:9")
      // Waits for an error and for exactly four requests to the song-info server. The idle that
      // follows gives any further retries time to appear in the printed count.
      runUntil("error") { browser.playerError != null && songs.requests.size == 4 }
      RadioHarness.idle(2_000)
      println("[errors] a station that sends no audio: ${songs.requests.size} attempts, then ${browser.playerError?.errorCodeName}")
      RadioHarness.play(browser, "st:1")
      // The awaited title uses an en dash, while the station sends a hyphen, so the raw stream
      // title never satisfies this condition.
      runUntil("first song") { browser.mediaMetadata.title == "Ana Pop – Vara" }
      println("[SongPlayer] ${shown()} (position from the server's since + 4 s)")
      runUntil("level") { VuMeter.level()[0] > 0 }
      println("[VuMeter] rms, peak = ${VuMeter.level().toList()}")
      // For a title with no catalogue song, the condition expects the shown title to fall back to
      // the station name.
      runUntil("unknown song") { NowTitle.title == "Necunoscut - Ceva" && browser.mediaMetadata.title == "Radio Unu" }
      println("[SongPlayer] unknown title, song null: ${shown()}")
      println("[start] holding playback 8.5 s, so the next title comes after 8 s of playing")
      Thread.sleep(8_500)
      runUntil("second song") { browser.mediaMetadata.title == "Ion Ion – Toamna" }
      println("[SongPlayer] ${shown()} (fresh: position from the title's arrival)")
      // drop(4) skips the four requests made while station 9 was failing.
      println("[song-info server] asked for ${songs.requests.drop(4)}")

      browser.stop()
      runUntil("song cleared") { browser.mediaMetadata.title == "Radio Unu" }
      println("[lifecycle] stopped: ${shown()}; last station ${Library.last(app)?.optString("name")}")
      // The method is called directly with a null intent, and the shadow's stopped-by-self flag
      // shows what the service decided.
      service.get().onTaskRemoved(null)
      println("[lifecycle] task removed while playback is wanted: service stopped itself = ${shadowOf(service.get()).isStoppedBySelf}")
      browser.pause()
      // The wait checks the service's own player rather than the browser, so onTaskRemoved sees
      // playWhenReady already false.
      runUntil("paused") { !RadioHarness.player(service).playWhenReady }
      service.get().onTaskRemoved(null)
      println("[lifecycle] task removed with nothing wanted: service stopped itself = ${shadowOf(service.get()).isStoppedBySelf}")

      // The queue is cleared before play, so whatever plays comes from the station recorded by
      // Library.last.
      browser.clearMediaItems()
      browser.play()
      runUntil("resumption") { browser.isPlaying }
      println("[resumption] play with an empty queue resumes ${browser.currentMediaItem?.mediaId} (${browser.mediaMetadata.station})")
      browser.stop(); browser.clearMediaItems()

      // Each round connects with type 2, pauses, announces type 2 again, and then disconnects with
      // type 0. The second round checks that takeover happens again after a disconnect.
      for (round in 1..2) {
        car.connect(2)
        runUntil("car takeover $round") { browser.isPlaying }
        println("[car] connected ($round): playing ${browser.currentMediaItem?.mediaId}")
        browser.pause()
        car.connect(2)
        runUntil("paused") { !RadioHarness.player(service).playWhenReady }
        RadioHarness.idle(500)
        println("[car] the same connection announced again: playing = ${browser.isPlaying}")
        car.connect(0)
        runUntil("disconnect") { !ro.miledex.frecventa.auto.CarWatcher.connected }
        println("[car] disconnected")
      }
      // With takeover off, the wait is on CarWatcher.connected alone, because playback is not
      // expected to start.
      Library.setAutoTakeover(app, false)
      car.connect(1)
      runUntil("connect") { ro.miledex.frecventa.auto.CarWatcher.connected }
      RadioHarness.idle(500)
      println("[car] takeover off, connected: playing = ${browser.isPlaying}")

      // The listener is removed before destroy. The browser is released only after it has seen the
      // disconnect.
      NowTitle.remove(onTitle)
      service.destroy()
      runUntil("released") { !browser.isConnected }
      println("[lifecycle] destroyed: browser connected = ${browser.isConnected}")
      browser.release()
    } }
  }
}
