/*
 * Robolectric tests of the app's start. Launching MainActivity builds the React host once and
 * shows the splash, which holds drawing until a minimum time passes. The tests also check the
 * fixed order of packages, native modules, view managers and Expo modules, and how configuration
 * changes and Back are routed. Each test begins with the held host cleared and gets its own
 * RadioService. After each test that service is destroyed, together with any Expo app contexts the
 * host created.
 */
package ro.miledex.frecventa

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.os.Looper
import apppackages.AppReactPackage
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.runtime.ReactHostImpl
import flags.ReactFlagDefaults
import host.ReactHostHolder
import java.time.Duration
import java.util.concurrent.ExecutionException
import lifecycle.LifecycleListener
import listeners.LifecycleListenerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import release.AppBuildChannel
import splash.SplashState

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
  private val app get() = RuntimeEnvironment.getApplication() as MainApplication
  /**
   * JUnit creates a new instance for each test, so each test gets its own service, and stop
   * destroys it.
   */
  private val service = RadioHarness.startService()

  /**
   * Clearing the holder makes the next launch build a new host instead of reusing one left by an
   * earlier test in the same process.
   */
  @Before fun noHostYet() { ReactHostHolder.instance = null }

  @After fun stop() {
    (ReactHostHolder.instance as? ReactHostImpl)?.nativeModules?.values?.filterIsInstance<AppReactPackage.ExpoModules>()?.forEach { it.appContext.destroy() }
    service.destroy()
  }

  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  /**
   * Advances the paused main looper by 400 ms of fake time, enough here for the splash's minimum
   * showing time to end.
   */
  private fun minTimePasses() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

  @Test fun appStartsWithTheHostAndReleasesTheSplash() {
    val drawing = launch().findViewById<android.view.View>(android.R.id.content).viewTreeObserver
    assertTrue(SplashState.controller!!.isShowing)
    // dispatchOnPreDraw returns true when a pre-draw listener cancels the frame. True here means
    // drawing is held while the splash shows, and the later false means it was released.
    assertTrue(drawing.dispatchOnPreDraw())
    minTimePasses()
    assertFalse(SplashState.controller!!.isShowing)
    assertFalse(drawing.dispatchOnPreDraw())
    val host = app.reactHost as ReactHostImpl
    // The list is compared exactly, so the position of each of the four TelnoTecReactPackage
    // entries matters.
    assertEquals(listOf("ReactNativeHostPackage", "TelnoTecReactPackage", "AppReactPackage", "ExtraReactPackage",
      "TelnoTecReactPackage", "SvgPackage", "TelnoTecReactPackage", "TelnoTecReactPackage"),
      host.delegate.reactPackages.map { it.javaClass.simpleName })
    // Native module names are compared in order too; only these five are registered.
    assertEquals(listOf("RNCAsyncStorage", "NativeUnimoduleProxy", "RNCSafeAreaContext", "RNTelnoTec", "TelnoTecFcm"),
      host.nativeModules.keys.toList())
    assertEquals(listOf("RNCSafeAreaProvider", "RNCSafeAreaView"), host.viewManagers.keys.toList())
    val expo = host.nativeModules["NativeUnimoduleProxy"] as AppReactPackage.ExpoModules
    // RadioAuto must be the only module in the host's Expo app context.
    assertEquals(listOf("RadioAuto"), expo.appContext.modules.map { it.name })
  }

  @Test fun radioAutoInTheAppsHostBuysOnlyWhileMainActivityIsInFront() {
    val js = RadioAutoHarness.startApp()
    // A rejected promise arrives as ExecutionException and is turned into the "code: message" text
    // JavaScript sees, so both outcomes compare as strings.
    fun buy() = try { js.call("billingBuy", "lunar", "account-1") } catch (e: ExecutionException) { RadioAutoHarness.rejection(e) }
    // While MainActivity is resumed, the call gets as far as billing setup, which reports the
    // service unavailable here. After pause it is rejected earlier with a different code.
    assertEquals("BILLING: setup 3 Billing service unavailable on device.", buy())
    js.activity!!.pause()
    assertEquals("BILLING: fara_activitate", buy())
  }

  @Test fun stableChannelTakesTheDefaultFlags() {
    // The test build runs on the stable channel, which must install ReactFlagDefaults as the
    // feature-flag provider with kind 0.
    assertEquals(AppBuildChannel.STABLE, config.AppConfig.channel)
    assertEquals(ReactFlagDefaults::class.java, ReactNativeFeatureFlagsCxxInterop.provider!!.javaClass)
    assertEquals(0, (ReactNativeFeatureFlagsCxxInterop.provider as ReactFlagDefaults).kind)
  }

  @Test fun configurationChangesReachEachLifecycleListener() {
    val got = ArrayList<Configuration>()
    val before = LifecycleListenerHolder.listeners
    // Two listeners replace the holder's list for this test only. The old list is restored in
    // finally even if the call throws, so other tests see the app's own listeners.
    LifecycleListenerHolder.listeners = List(2) {
      object : LifecycleListener {
        override fun onCreate(application: Application) {}
        override fun onConfigurationChanged(newConfig: Configuration) { got += newConfig }
      }
    }
    val config = Configuration(app.resources.configuration)
    try { app.onConfigurationChanged(config) } finally { LifecycleListenerHolder.listeners = before }
    // Each listener must receive the same Configuration object once, giving two equal entries.
    assertEquals(listOf(config, config), got)
  }

  @Test fun hostIsBuiltOnceAndEachActivityReleasesItsSplash() {
    launch()
    val host = ReactHostHolder.instance
    // The second launch must reuse the host from the first: the app and createReactHost both
    // return the held instance. The second activity's splash must also be gone once the minimum
    // time has passed.
    launch()
    minTimePasses()
    assertFalse(SplashState.controller!!.isShowing)
    assertSame(host, app.reactHost)
    assertSame(host, MainApplication.createReactHost(app))
  }

  @Test fun backMovesTheTaskBackUpToApi30() {
    val onR = launch()
    val notRoot = launch().also { shadowOf(it).setIsTaskRoot(false) }
    // SDK_INT is forced to R and put back in finally. On R a task-root activity moves its task
    // back and keeps running, while an activity that is not the root finishes.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      onR.onBackPressed()
      notRoot.onBackPressed()
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
    }
    assertTrue(shadowOf(onR).isTaskMovedToBack)
    assertFalse(onR.isFinishing)
    assertTrue(notRoot.isFinishing)
    // At VANILLA_ICE_CREAM, Back finishes the root activity instead of moving its task back.
    val onV = launch()
    onV.onBackPressed()
    assertFalse(shadowOf(onV).isTaskMovedToBack)
    assertTrue(onV.isFinishing)
  }
}
