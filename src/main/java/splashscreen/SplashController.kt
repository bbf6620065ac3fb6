package splashscreen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import ro.miledex.frecventa.R
import timing.SplashTimer

/**
 * MainActivity's splash: shown from before the activity's creation until React reports its content
 * and the splash's minimum time has passed, whichever comes last. While it shows, the activity's
 * drawing is held (views.PreDrawListener), so the splash theme's window stays on screen.
 */
class SplashController(private val activity: Activity) {
    val events = Events()

    var isShowing = false
        private set
    private var contentAppeared = false
    private var minTimePassed = false

    inner class Events {
        /** Shows the splash; the activity itself takes the app's theme (the splash theme is its window's). */
        fun attach() {
            activity.setTheme(R.style.AppTheme)
            isShowing = true
        }

        /** Starts the minimum time on the main thread. */
        fun schedule(timer: SplashTimer) {
            Handler(Looper.getMainLooper()).postDelayed({ timer.elapsed(this) }, timer.duration)
        }

        fun contentAppeared() {
            contentAppeared = true
            releaseIfDone()
        }

        fun minTimePassed() {
            minTimePassed = true
            releaseIfDone()
        }

        private fun releaseIfDone() {
            if (contentAppeared && minTimePassed) isShowing = false
        }
    }
}
