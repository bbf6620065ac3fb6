package ro.miledex.frecventa.auto

import android.os.Handler
import android.os.Looper
import androidx.car.app.connection.CarConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Owned-state watcher for car connection. Observes the connection type and, once per connect,
 * resumes playback via [RadioService.playLast] when [Library.autoTakeover] allows it.
 */
object CarWatcher {
  private var observer: Observer<Int>? = null
  private var data: LiveData<Int>? = null
  var connected = false
    private set
  private var takenOver = false  // once per real connect; resets on disconnect
  private var watched: RadioService? = null  // the service a posted registration is for; null after stop

  fun start(service: RadioService) {
    // Returns early once an observer has been registered.
    if (observer != null) return
    watched = service
    // LiveData.observeForever must be called on the main thread, so observing is posted there.
    Handler(Looper.getMainLooper()).post { startObserving(service) }
  }

  fun stop() {
    val live = data
    val obs = observer
    watched = null
    data = null
    observer = null
    if (live != null && obs != null) {
      // removeObserver also has to run on the main thread.
      Handler(Looper.getMainLooper()).post { removeObserver(live, obs) }
    }
  }

  private fun startObserving(service: RadioService) {
    // A registration that another start made, or that a stop cancelled, is skipped.
    if (observer != null || watched !== service) return
    // If setup fails, observer stays null, so a later start can try again.
    runCatching {
      val context = service.applicationContext
      // The car app library picks the automotive or the projection query by the device's features.
      val live: LiveData<Int> = CarConnection(context).type
      val obs = Observer<Int> { state -> onAutoStateChanged(service, state) }
      live.observeForever(obs)
      data = live
      observer = obs
    }
  }

  private fun removeObserver(data: LiveData<Int>, observer: Observer<Int>) {
    runCatching { data.removeObserver(observer) }
  }

  private fun onAutoStateChanged(service: RadioService, state: Int) {
    // Both projection and native connections count as connected, and any other state counts as
    // disconnected.
    val isConnected = state == CarConnection.CONNECTION_TYPE_PROJECTION ||
        state == CarConnection.CONNECTION_TYPE_NATIVE
    // This acts only on transitions, so repeated connected states don't trigger playback again.
    if (isConnected && !connected) {
      connected = true
      if (!takenOver && Library.autoTakeover(service)) {
        takenOver = true
        service.playLast()
      }
    } else if (!isConnected && connected) {
      connected = false
      // Clearing the flag lets the next connect resume playback again.
      takenOver = false
    }
  }
}
