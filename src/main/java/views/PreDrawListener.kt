package views

import android.view.View
import android.view.ViewTreeObserver
import splash.SplashState

/**
 * Holds a view's drawing: kind 1 while the splash shows. Once released it lets drawing go on and
 * removes itself.
 */
class PreDrawListener(private val view: View, private val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val hold = when (kind) {
            1 -> SplashState.controller?.isShowing == true
            else -> false
        }
        if (!hold) view.viewTreeObserver.removeOnPreDrawListener(this)
        return !hold
    }
}
