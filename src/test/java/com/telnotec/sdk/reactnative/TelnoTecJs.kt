package com.telnotec.sdk.reactnative

import android.os.Looper
import app.solsara.TelnoTecReactPackage
import com.facebook.react.ReactPackage
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.runtime.ReactHostDelegate
import com.facebook.react.runtime.ReactHostImpl
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import ro.miledex.frecventa.RadioAutoHarness
import org.robolectric.Shadows.shadowOf

/** The React Native host with the four TelnoTecReactPackage types, Firebase started as with the app; calls RNTelnoTec as JavaScript does. */
class TelnoTecJs {
  val host = ReactHostImpl(RuntimeEnvironment.getApplication(), object : ReactHostDelegate {
    override val reactPackages: List<ReactPackage> = (0..3).map { TelnoTecReactPackage(it) }
  }, ComponentFactory())
  /** Events JavaScript received: event name and its map. */
  val events = CopyOnWriteArrayList<Pair<String, Any?>>()

  init {
    RadioAutoHarness.startFirebase()
    host.onEvent = { _, args -> events += args[0] as String to args[1] }
    host.start()
  }

  /** Calls a method and waits for its promise: the value it resolves with, or what it rejects with. */
  fun call(method: String, vararg args: Any?): Any? {
    val future = host.callMethod("RNTelnoTec", method, *args)
    shadowOf(Looper.getMainLooper()).idle()
    return try {
      future.get(10, TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
      e.cause
    }
  }
}
