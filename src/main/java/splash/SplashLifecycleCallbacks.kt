package splash

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * On Android 12 and 13: when the system splash of [activity] exits, the splash view is removed at
 * once; the callbacks go when the activity is destroyed. Registered on API 31..33 only.
 */
class SplashLifecycleCallbacks(
    private val activity: Activity,
    private val application: Application,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity === this.activity) activity.splashScreen.setOnExitAnimationListener { it.remove() }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
