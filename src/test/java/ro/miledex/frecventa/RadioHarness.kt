package ro.miledex.frecventa

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionToken
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import ro.miledex.frecventa.auto.Library
import ro.miledex.frecventa.auto.RadioService
import ro.miledex.frecventa.auto.SongPlayer
import songinfo.SongInfoServer

/** Runs RadioService in Robolectric and connects to it as a media browser (Android Auto) would. */
object RadioHarness {
  val app: Application get() = RuntimeEnvironment.getApplication()

  /** Idles the paused main looper in 10 ms steps until [cond] holds, for at most [timeoutMs] real time. */
  fun runUntil(what: String, timeoutMs: Long = 20_000, cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
      if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      Thread.sleep(2)
    }
  }

  /** Lets [ms] of the paused clock pass the same way. */
  fun idle(ms: Long) {
    val end = android.os.SystemClock.uptimeMillis() + ms
    runUntil("$ms ms") { android.os.SystemClock.uptimeMillis() >= end }
  }

  /** A library with two favorites (the second without frequency and city) and one top station. */
  fun saveStations(url: String) = Library.save(app, """
    {"favorites": [
       ${Library.stationJson(1, "Radio Unu", url, "pop,rock", null, "98.5", "Cluj")},
       ${Library.stationJson(2, "Radio Doi", url, "jazz", "https://radio.example/2.png")}],
     "top": [${Library.stationJson(3, "Radio Trei", url, "", null, null, "Iasi")}],
     "titles": {"favorites": "Favorite", "top": ""}}""")

  /** Answers every lookup with "song": null, for runs that bring no catalogue of their own. */
  private val noSongs by lazy { SongInfoServer(emptyList()) }

  /**
   * Creates the service and lets Robolectric hand its binder to whoever binds to it. Song lookups
   * stay on this machine: a run that set no song-info server of its own gets [noSongs].
   */
  fun startService(): ServiceController<RadioService> {
    if (!SongPlayer.api.startsWith("http://127.0.0.1")) SongPlayer.api = noSongs.url
    val component = ComponentName(app, RadioService::class.java)
    val intent = Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(component)
    val controller = Robolectric.buildService(RadioService::class.java, intent).create()
    shadowOf(app).setComponentNameAndServiceForBindService(component, controller.get().onBind(intent))
    return controller
  }

  fun browser(): MediaBrowser {
    val future = MediaBrowser.Builder(app, SessionToken(app, ComponentName(app, RadioService::class.java))).buildAsync()
    runUntil("browser connection") { future.isDone }
    return future.get()
  }

  /** Replaces the browser's queue with the station [mediaId] and plays it. */
  fun play(browser: MediaBrowser, mediaId: String) {
    browser.setMediaItem(androidx.media3.common.MediaItem.Builder().setMediaId(mediaId).build())
    browser.prepare()
    browser.play()
  }

  /** The service's own session player (the SongPlayer), as the service sees it without a controller's masking. */
  fun player(service: ServiceController<RadioService>) = service.get().sessions.single().player

  fun <T> await(what: String, future: com.google.common.util.concurrent.ListenableFuture<T>): T {
    runUntil(what) { future.isDone }
    return future.get()
  }
}
