/*
 * Drives the RNTelnoTec module through TelnoTecJs, which gets the module from its package and
 * calls it as JavaScript does. It first lists the host's native modules and view managers. Each
 * call prints its name, arguments and result, and the calls share the SDK's state, so their order
 * matters. Initialisation and consent are followed by user, tag, property, event, channel and
 * locale calls. TelnoTec.outbox is then read, before all data is cleared and read again.
 */
package ro.miledex.frecventa

import app.notification.TelnoTec
import com.telnotec.sdk.reactnative.TelnoTecJs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start, part 6: the push SDK's RNTelnoTec module, got from its package by the React Native host and called as JavaScript does. */
@RunWith(RobolectricTestRunner::class)
class Start06TelnoTec {
  @Test fun start() {
    val js = TelnoTecJs()
    println("[RNTelnoTec] host modules ${js.host.nativeModules.keys}, view managers ${js.host.viewManagers.keys}")
    // Each call is printed as it is made, with its arguments joined in order.
    fun call(f: String, vararg args: Any?) = println("[RNTelnoTec] $f(${args.joinToString()}) = ${js.call(f, *args)}")
    call("initialize", "frecventa-client", "s3cret")
    call("isInitialized")
    call("setRequiresUserConsent", true)
    call("setUserConsent", true)
    call("getUserConsent")
    call("setUserId", "listener-42")
    call("getUserId")
    call("getInstallationId")
    // Tags are added and removed as lists, and getTags shows what remains.
    call("addTag", listOf("jazz", "news"))
    call("hasTag", "news")
    call("removeTag", listOf("news"))
    call("getTags")
    // The favorites property starts with two numbers, gains 5.0 and loses 1.0, and
    // getPropertyValues then reads it.
    call("putProperties", mapOf("city" to "Cluj", "favorites" to listOf(1.0, 2.0)))
    call("addProperty", "favorites", listOf(5.0))
    call("removeProperty", "favorites", listOf(1.0))
    call("getPropertyValue", "city")
    call("getPropertyValues", "favorites")
    call("trackEvent", "station_played", mapOf("station" to 5.0, "name" to "Radio Cinci"))
    // The event is tracked with a null map of properties.
    call("trackEvent", "app_opened", null)
    call("subscribeToNotifications", true)
    call("getPushToken")
    call("putChannelGroup", mapOf("id" to "radio", "name" to "Radio"))
    call("putChannel", mapOf("id" to "titles", "name" to "Now playing", "description" to "Song titles", "importance" to 2.0, "groupId" to "radio"))
    call("getChannel", "titles")
    call("getChannelGroup", "radio")
    // Each setter is followed by its getter, for country, currency, locale and time zone in turn.
    for ((what, value) in listOf("Country" to "RO", "Currency" to "RON", "Locale" to "ro_RO", "TimeZone" to "Europe/Bucharest")) {
      call("set$what", value)
      call("get$what")
    }
    // The outbox is read before clearAllData, so it holds every request made by the calls above.
    println("[RNTelnoTec] the push service would have received ${TelnoTec.outbox.size} requests, the last: ${TelnoTec.outbox.last()}")
    call("downloadAllData")
    call("clearAllData")
    // The tags and user id are read again after clearing. Then comes an event whose only value is
    // NaN.
    call("getTags")
    call("getUserId")
    call("trackEvent", "listened", mapOf("seconds" to Double.NaN))
  }
}
