package ro.miledex.frecventa

import android.os.Build
import android.os.Bundle
import android.view.View
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.ReactMarker
import config.AppConfig
import config.DefaultActivityDelegate
import delegate.ReactActivityDelegateImpl
import expo.modules.splashscreen.SplashScreenOptions
import splash.SplashLifecycleCallbacks
import splash.SplashState
import splashscreen.SplashController
import timing.SplashTimer
import views.PreDrawListener

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component. e.g. "main"
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate], wrapping a [DefaultActivityDelegate]
   * that takes its fabric flag from [AppConfig.newArchitectureEnabled].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      ReactActivityDelegateImpl(
          this,
          object :
              DefaultActivityDelegate(
                  this, mainComponentName, AppConfig.newArchitectureEnabled) {})

  // Up to Android 11 (API 30) the task is moved to the back instead of finishing the root activity.
  override fun invokeDefaultOnBackPressed() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // moveTaskToBack returns false when the task was not moved, and then the default back
      // handling runs instead.
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
      return
    }
    super.invokeDefaultOnBackPressed()
  }

  /**
   * Installs the splash screen and its listeners before the activity is created. On
   * Android 12 to 13 (API 31..33) extra lifecycle callbacks are registered for the splash view.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
      // The splash controller, its marker listener and the pre-draw listener are all set up before
      // super.onCreate, so they are in place before React starts rendering.
      val splash = SplashController(this)
      splash.events.attach()
      SplashState.controller = splash
      ReactMarker.addListener(SplashState.markerListener)
      val content = findViewById<View>(android.R.id.content)
      content.viewTreeObserver.addOnPreDrawListener(PreDrawListener(content, 1))

      val options = SplashScreenOptions()
      // This only reads the controller assigned just above, so a timer based on the options'
      // minimum duration is always scheduled here.
      if (SplashState.controller != null) {
          val minDuration = options.duration
          val timer = SplashTimer(minDuration)
          SplashState.controller
              ?.events
              ?.schedule(timer)
      }
      // The extra splash lifecycle callbacks apply only to API 31 through 33.
      if (
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
          Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
      ) {
          application.registerActivityLifecycleCallbacks(
              SplashLifecycleCallbacks(this, application),
          )
      }
      // Passing null instead of savedInstanceState means no saved state is restored when the
      // activity is recreated.
      super.onCreate(null)
  }
}
