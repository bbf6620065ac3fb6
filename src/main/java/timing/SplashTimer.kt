package timing

import splashscreen.SplashController

/** The splash's minimum time in ms; when it has passed it tells the splash's events. */
class SplashTimer(val duration: Long) {
    fun elapsed(events: SplashController.Events) = events.minTimePassed()
}
