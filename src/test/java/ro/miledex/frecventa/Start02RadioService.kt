/*
 * Drives the radio service the way a car's media browser does: a local station sending one title
 * is saved as the only station, the service is started and a browser connects to it. The browser
 * walks the library root, then up to 100 children of each folder and of each item list inside
 * them, printing ids and titles. It then plays st:1 and waits until it is playing, and only then
 * releases the browser before destroying the service.
 */
package ro.miledex.frecventa

import androidx.media3.common.MediaItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.miledex.frecventa.RadioHarness.await
import station.RadioStation

/** The start, part 1: RadioService as Android Auto uses it: browse the library, play a station. */
@RunWith(RobolectricTestRunner::class)
class Start02RadioService {
  @Test fun start() {
    RadioStation.registerDecoder()
    RadioStation(listOf("Artist - Song")).use { station ->
      RadioHarness.saveStations(station.url)
      val service = RadioHarness.startService()
      val browser = RadioHarness.browser()
      val root = await("root", browser.getLibraryRoot(null)).value!!
      println("[RadioService] root ${root.mediaId}: ${root.mediaMetadata.title}")
      for (folder in await("folders", browser.getChildren(root.mediaId, 0, 100, null)).value!!) {
        println("  ${folder.mediaId}: ${folder.mediaMetadata.title}")
        for (item in await(folder.mediaId, browser.getChildren(folder.mediaId, 0, 100, null)).value!!) {
          println("    ${item.mediaId}: ${item.mediaMetadata.title} (${item.mediaMetadata.artist})")
        }
      }
      // The item carries only the media id st:1 and no URI, so the service has to find the stream
      // from the saved station list.
      browser.setMediaItem(MediaItem.Builder().setMediaId("st:1").build())
      browser.prepare()
      browser.play()
      RadioHarness.runUntil("playing") { browser.isPlaying }
      println("[RadioService] playing ${browser.currentMediaItem?.mediaId} " +
        "(${browser.mediaMetadata.station}) from ${station.requests.first()} at ${station.url}")
      browser.release()
      service.destroy()
    }
  }
}
