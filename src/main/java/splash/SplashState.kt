package splash

import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import splashscreen.SplashController

/** The splash now shown, and the React marker listener that tells it when React's content appeared. */
object SplashState {
    var controller: SplashController? = null

    val markerListener = ReactMarker.MarkerListener { name, _, _ ->
        if (name == ReactMarkerConstants.CONTENT_APPEARED) controller?.events?.contentAppeared()
    }
}
