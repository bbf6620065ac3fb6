/*
 * Drives SongPlayer directly with raw stream titles through onIcy, against a local SongInfoServer.
 * It checks the metadata, duration and position the player reports. show waits until the listener
 * records a new metadata change, so each step sees the result of its own title.
 */
package ro.miledex.frecventa

import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.miledex.frecventa.RadioHarness.app
import ro.miledex.frecventa.RadioHarness.idle
import ro.miledex.frecventa.RadioHarness.runUntil
import ro.miledex.frecventa.auto.SongPlayer
import songinfo.SongInfoServer
import songinfo.SongInfoServer.Song

/** SongPlayer's rules for the song-info answers: when a song starts, when it is too old, which answers count. */
@RunWith(RobolectricTestRunner::class)
class SongPlayerTest {
  /**
   * All three songs last 300 s. Vara began 100 s ago, Iarna 320 s ago and Toamna 340 s ago, so the
   * later two are past their end by different margins.
   */
  private val now = System.currentTimeMillis() / 1000
  private val songs = SongInfoServer(listOf(
    Song(1, "Ana Pop - Vara", "Ana Pop", "Vara", 300_000, now - 100),
    Song(1, "Ana Pop - Iarna", "Ana Pop", "Iarna", 300_000, now - 320),
    Song(1, "Ana Pop - Toamna", "Ana Pop", "Toamna", 300_000, now - 340)))
  private val exo = ExoPlayer.Builder(app).build()
  private val player = SongPlayer(exo)
  private val shown = mutableListOf<String?>()

  init {
    SongPlayer.api = songs.url
    player.addListener(object : Player.Listener {
      override fun onMediaMetadataChanged(metadata: MediaMetadata) { shown += metadata.title?.toString() }
    })
  }

  @After fun close() {
    exo.release()
    songs.close()
  }

  private fun show(raw: String, fresh: Boolean = false) {
    val n = shown.size
    player.onIcy(raw, 1, fresh)
    runUntil(raw) { shown.size > n }
  }

  @Test fun songStartsAtArrivalWhenFreshElseAtSincePlus4sAndIsCut30sAfterItsEnd() {
    show("Ana Pop - Vara", fresh = true)
    assertEquals(300_000L, player.duration)
    assertEquals(0.0, player.currentPosition.toDouble(), 1_000.0)
    show("Ana Pop - Vara")
    // Not fresh: the song starts 4 s after its start time, so the position is about 100 000 - 4
    // 000 = 96 000 ms.
    assertEquals(System.currentTimeMillis() - (now - 100) * 1000 - 4_000.0, player.currentPosition.toDouble(), 1_000.0)
    show("Ana Pop - Iarna")
    // Iarna: 320 - 4 = 316 s, past its 300 s length but within 30 s of the end, so the position is
    // held at 300 000.
    assertEquals(300_000L, player.currentPosition)
    // Toamna: 340 - 4 = 336 s, 36 s past its end, so the song is cut. The title is still shown,
    // but the duration becomes unset.
    show("Ana Pop - Toamna")
    assertEquals("Ana Pop – Toamna", player.mediaMetadata.title)
    assertEquals(C.TIME_UNSET, player.duration)
  }

  @Test fun unknownSongDropsTheOverrideAndAFailedLookupShowsTheTrimmedRawTitle() {
    show("Ana Pop - Vara")
    show("Necunoscut - Ceva")
    // An unknown song drops the override, and the listener sees a null title.
    assertEquals(null, shown.last())
    // With the server closed the next lookup fails, and the raw title is shown with its spaces
    // trimmed.
    songs.close()
    show("  Necunoscut - Ceva  ")
    assertEquals("Necunoscut - Ceva", player.mediaMetadata.title)
    assertEquals(C.TIME_UNSET, player.duration)
  }

  @Test fun answersToOlderTitlesOrAfterAClearAreIgnored() {
    // Vara's lookup is overtaken by Iarna's title, so only Iarna's answer is shown.
    player.onIcy("Ana Pop - Vara", 1, false)
    show("Ana Pop - Iarna")
    assertEquals(listOf("Ana Pop – Iarna"), shown)
    player.onIcy("Ana Pop - Toamna", 1, false)
    // clear comes after Toamna's request is sent. Its answer, arriving later, must be dropped,
    // leaving only the null from clear.
    player.clear()
    runUntil("lookup") { songs.requests.size == 3 }
    // The sleep and idle give the late answer time to arrive and be posted before the check.
    Thread.sleep(300)
    idle(100)
    assertEquals(listOf("Ana Pop – Iarna", null), shown)
  }
}
