// Stands in for expo-splash-screen's SplashScreenOptions: the splash's timing option (duration in
// ms, 400 unless set), which the app takes as the splash's minimum time.
package expo.modules.splashscreen

class SplashScreenOptions(val duration: Long = 400L)
