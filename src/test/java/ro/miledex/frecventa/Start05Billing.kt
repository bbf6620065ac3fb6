/*
 * Calls the analytics, installer and billing functions of RadioAuto inside the app's own host, the
 * way the JavaScript side does, with Firebase started first. Names and values that break common
 * analytics limits go through fbLog, fbUser and fbProperty. The test then prints every event, the
 * user id and the properties that FirebaseAnalytics recorded. The installer is read before and
 * after an install source is set. The billing calls run twice, first with the main activity paused
 * and then resumed.
 */
package ro.miledex.frecventa

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.ExecutionException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start, part 5: RadioAuto's analytics, installer and billing functions in the app's own host, called as JavaScript does. */
@RunWith(RobolectricTestRunner::class)
class Start05Billing {
  @Test fun start() {
    RadioAutoHarness.startFirebase()
    val service = RadioHarness.startService()
    val js = RadioAutoHarness.startApp()
    val app = RadioHarness.app
    fun sync(f: String, vararg args: Any?) = println("[RadioAuto] $f(${args.joinToString()}) = ${js.radio.callSync(f, *args)}")
    // A rejected promise surfaces from js.call as an ExecutionException. It is caught and printed,
    // so the following calls still run.
    fun async(f: String, vararg args: Any?) = println("[RadioAuto] await $f(${args.joinToString()}) = " +
      try { js.call(f, *args) } catch (e: ExecutionException) { "rejected ${RadioAutoHarness.rejection(e)}" })

    FirebaseApp.getInstance().options.let { println("[Firebase] FirebaseApp started from the app's resources: app id ${it.applicationId}, project ${it.projectId}") }
    sync("fbAvailable")
    async("fbLog", "play-start (car) / ecran principal", mapOf("station id" to 7.0, "name" to "Radio Șapte", "is-favorite" to true,
      "volume%" to 0.75, "logo" to null, "about" to "a".repeat(130)) + (1..22).associate { "extra.$it" to it.toDouble() })
    // The event name runs past forty characters, and the parameter names contain a space and a
    // question mark.
    async("fbLog", "search:result#1_with_a_name_longer_than_forty_characters", mapOf("query text" to "jazz la Cluj", "hits" to 3.0, "ok?" to false))
    async("fbUser", "listener-42")
    async("fbProperty", "favourite_genre_of_the_listener", "pop, rock and everything in between them all")
    val analytics = FirebaseAnalytics.getInstance(app)
    analytics.events.forEach { (name, bundle) ->
      println("[Firebase] event $name: ${bundle.keySet().sorted().joinToString { "$it=${bundle.get(it)}" }}")
    }
    println("[Firebase] user id ${analytics.userId}, properties ${analytics.userProperties}")

    sync("installer")
    // The install source is set through the package manager's shadow, so the second call to
    // installer sees a value that the first did not.
    shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    sync("installer")

    val main = js.activity!!
    // With false the activity is paused, and with true it is resumed. currentActivity is printed
    // each time, before the same four billing calls run.
    for (inFront in listOf(false, true)) {
      if (inFront) main.resume() else main.pause()
      println("[RadioAuto] billing with ${js.expo.currentActivity?.javaClass?.simpleName ?: "no activity"} in front:")
      async("billingProducts")
      async("billingPurchases")
      async("billingAcknowledge", "purchase-token-1")
      async("billingBuy", "lunar", "account-1")
    }
    println("[RadioAuto] onPurchase events: ${js.events.filter { it.first == "onPurchase" }}")
    main.pause().stop().destroy()
    js.expo.destroy()
    service.destroy()
  }
}
