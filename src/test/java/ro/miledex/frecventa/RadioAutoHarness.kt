package ro.miledex.frecventa

import apppackages.AppReactPackage
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModuleHolder
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.google.firebase.analytics.FirebaseAnalytics
import expo.modules.kotlin.exception.CodedException
import host.ReactHostHolder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ro.miledex.frecventa.auto.RadioAutoModule

/**
 * Calls RadioAuto as the JavaScript side does, and records its events: the module that [expo] holds
 * (the app's own host, see [startApp]), else one loaded into a host of its own.
 */
class RadioAutoHarness(
  val expo: AppContext = AppContext(ReactApplicationContext(RadioHarness.app)),
  val activity: ActivityController<MainActivity>? = null,
) {
  val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>?>>()
  val radio: ModuleHolder

  init {
    val toJs = expo.onEvent
    expo.onEvent = { module, name, body -> events += name to body; toJs(module, name, body) }
    radio = expo.modules.firstOrNull { it.name == "RadioAuto" } ?: expo.load(RadioAutoModule())
  }

  fun states() = events.filter { it.first == "onState" }.map { "${it.second!!["state"]}:${it.second!!["id"]}" }

  /** Calls an async function and waits for its promise. */
  fun call(function: String, vararg args: Any?): Any? = RadioHarness.await(function, radio.call(function, *args))

  /** Plays the station as JavaScript does (numbers arrive as Double) and waits until it plays. */
  fun play(id: Int, url: String) {
    call("play", id.toDouble(), "Radio $id", url, null, "pop", "RO", "pop,rock")
    RadioHarness.runUntil("playing $id") { states().lastOrNull() == "playing:$id" }
  }

  companion object {
    /**
     * The app as Android starts it in a new process: MainActivity launched to resumed, which starts the
     * React host; RadioAuto is the module the host's own NativeUnimoduleProxy loaded.
     */
    fun startApp(): RadioAutoHarness {
      ReactHostHolder.instance = null
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
      val host = (RadioHarness.app as MainApplication).reactHost as ReactHostImpl
      return RadioAutoHarness((host.nativeModules["NativeUnimoduleProxy"] as AppReactPackage.ExpoModules).appContext, activity)
    }

    /** As when the app's process starts: the manifest's FirebaseInitProvider is created, and Analytics has kept nothing yet. */
    fun startFirebase() {
      RadioHarness.app.contentResolver.acquireContentProviderClient("ro.miledex.frecventa.firebaseinitprovider")!!.close()
      FirebaseAnalytics.getInstance(RadioHarness.app).apply { events.clear(); userId = null; userProperties.clear() }
    }

    /** What JavaScript sees of a rejected promise: "code: message". */
    fun rejection(e: ExecutionException) = (e.cause as CodedException).let { "${it.code}: ${it.message}" }
  }
}
