/*
 * Walks through the app's start and prints each stage instead of asserting. It prints the channel
 * and feature flags after MainApplication's onCreate, MainActivity's lifecycle steps and how long
 * drawing was held by the splash. Then come the React host's packages, native modules, view
 * managers and Expo modules, a screenshot and the result of Back. The run ends by destroying the
 * activity, the Expo app context and the RadioService, in that order.
 */
package ro.miledex.frecventa

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import apppackages.AppReactPackage
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.runtime.ReactHostImpl
import config.AppConfig
import expo.modules.splashscreen.SplashScreenOptions
import host.ReactHostHolder
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import splash.SplashState

/**
 * The start begins with the app as Android starts it: MainApplication's onCreate (Robolectric runs it
 * before the test), then MainActivity to resumed, its splash, and the React host it starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start01App {
  @Test fun start() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    println("[App] ${app.javaClass.simpleName} created: channel ${AppConfig.channel}, feature flags " +
      "${ReactNativeFeatureFlagsCxxInterop.provider}, fabric ${AppConfig.newArchitectureEnabled}; React host built yet: ${ReactHostHolder.instance != null}")

    // RadioService runs as Android would bind it, for RadioAuto, which connects to it when loaded
    val service = RadioHarness.startService()
    val steps = mutableListOf<String>()
    // Records created, started and resumed as MainActivity passes through them; the other
    // callbacks do nothing.
    app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(a: android.app.Activity, b: android.os.Bundle?) { steps += "created" }
      override fun onActivityStarted(a: android.app.Activity) { steps += "started" }
      override fun onActivityResumed(a: android.app.Activity) { steps += "resumed" }
      override fun onActivityPaused(a: android.app.Activity) {}
      override fun onActivityStopped(a: android.app.Activity) {}
      override fun onActivitySaveInstanceState(a: android.app.Activity, b: android.os.Bundle) {}
      override fun onActivityDestroyed(a: android.app.Activity) {}
    })
    // t0 is read from the uptime clock that Robolectric's paused looper advances, so the later
    // difference is simulated time, not wall time.
    val t0 = SystemClock.uptimeMillis()
    // Only create runs first, so the state between create and start can be printed: host built,
    // splash showing, drawing held.
    val controller = Robolectric.buildActivity(MainActivity::class.java).create()
    val activity = controller.get()
    val content = activity.findViewById<View>(android.R.id.content)
    println("[App] ${activity.javaClass.simpleName} created (theme ${activity.resources.getResourceEntryName(
      activity.packageManager.getActivityInfo(activity.componentName, 0).theme)} in the manifest, then AppTheme); " +
      "React host built: ${ReactHostHolder.instance != null}; splash showing: ${SplashState.controller?.isShowing}, drawing held: ${content.viewTreeObserver.dispatchOnPreDraw()}")
    controller.start().postCreate(null).resume().visible()
    println("[App] ${steps.joinToString(", ")}; the window's frames were held until +${SystemClock.uptimeMillis() - t0} ms " +
      "(the splash's minimum time ${SplashScreenOptions().duration} ms); splash showing: ${SplashState.controller?.isShowing}, drawing held: ${content.viewTreeObserver.dispatchOnPreDraw()}")

    val host = app.reactHost as ReactHostImpl
    // Prints true only if app.reactHost, the holder and a further createReactHost call all give
    // the same instance.
    println("[App] React host built once: ${host === ReactHostHolder.instance && host === MainApplication.createReactHost(app)}, packages in order:")
    host.delegate.reactPackages.forEach { p ->
      println("  ${p.javaClass.simpleName}" + ((p as? app.solsara.TelnoTecReactPackage)?.let { "(${it.type})" } ?: ""))
    }
    println("[App] native modules: ${host.nativeModules.keys}")
    println("[App] view managers: ${host.viewManagers.keys}")
    // single() fails the run unless exactly one Expo proxy module is among the native modules.
    val expo = host.nativeModules.values.filterIsInstance<AppReactPackage.ExpoModules>().single()
    println("[App] Expo modules (in ${expo.getName()}): ${expo.appContext.modules.map { it.name }}")

    // The screenshot is taken before Back, while the activity is still resumed and laid out.
    screenshot(activity)
    activity.onBackPressed()
    println("[App] back on API ${android.os.Build.VERSION.SDK_INT}: finishing ${activity.isFinishing}")
    // The activity is torn down before its Expo app context and the service are destroyed.
    controller.pause().stop().destroy()
    expo.appContext.destroy()
    service.destroy()
  }

  private fun screenshot(activity: MainActivity) {
    // The relative path is resolved against the test run's working directory. If target does not
    // exist, the write fails and is caught below.
    val file = File("target/start01-app.png")
    // Any failure, such as createBitmap rejecting a zero-size decor view, is printed instead of
    // failing the test.
    try {
      val view = activity.window.decorView
      val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
      view.draw(Canvas(bitmap))
      // PNG is lossless, so the quality argument of 100 has no effect.
      file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
      println("[App] screenshot ${view.width}x${view.height}: $file")
    } catch (e: Throwable) {
      println("[App] no screenshot: $e")
    }
  }
}
