package com.telnotec.sdk.reactnative

import android.app.NotificationManager
import app.notification.TelnoTec
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TelnoTecModuleTest {
  private val js = TelnoTecJs()
  private fun str(method: String, vararg args: Any?) = js.call(method, *args).toString()
  private fun sent() = TelnoTec.outbox.map { it.getString("method") + " " + it.getString("path") + " " + it.getJSONObject("body").keys().asSequence().toList() }

  @Test fun packageHandsTheHostItsFourModulesAndTheSafeAreaViewManagers() {
    assertEquals(listOf("RNTelnoTec", "TelnoTecFcm", "RNCAsyncStorage", "RNCSafeAreaContext"), js.host.nativeModules.keys.toList())
    assertEquals(listOf("RNCSafeAreaProvider", "RNCSafeAreaView"), js.host.viewManagers.keys.toList())
    assertNull(app.solsara.TelnoTecReactPackage(0).getModule("TelnoTecFcm", js.host.reactContext!!))
  }

  @Test fun initializeRemembersCredentialsOnlyWhenAsked() {
    js.call("initialize", "id1", "secret1")
    assertEquals("true null", str("isInitialized") + " " + str("getRememberedClientId"))
    js.call("initializeAndRememberCredentials", "id2", "secret2")
    assertEquals("id2", str("getRememberedClientId"))
    assertTrue((js.call("initialize", "", "x") as Throwable).cause is IllegalArgumentException)
  }

  @Test fun idsAreKeptAndUserIdGoesToTheService() {
    val installation = str("getInstallationId")
    js.call("setUserId", "u1")
    assertEquals("u1 $installation ${str("getDeviceId")}", "${str("getUserId")} ${str("getInstallationId")} ${str("getDeviceId")}")
    assertEquals(listOf("PUT /installation [installationId, userId]"), sent())
  }

  @Test fun tagsAddRemoveAndAnswer() {
    js.call("addTag", listOf("a", "b", "c"))
    js.call("removeTag", listOf("b"))
    assertEquals("[a, c] true false", "${str("getTags")} ${str("hasTag", "a")} ${str("hasTag", "b")}")
    js.call("removeAllTags")
    assertEquals("[]", str("getTags"))
  }

  @Test fun propertiesHoldListsOfValues() {
    js.call("putProperties", mapOf("genre" to "jazz", "ids" to listOf(1.0, 2.0), "gone" to null))
    js.call("addProperty", "ids", listOf(2.0, 3.0))
    js.call("removeProperty", "ids", listOf(1.0))
    js.call("setProperty", "city", listOf("Arad"))
    js.call("unsetProperty", "genre")
    assertEquals("[2, 3] 2 null", "${str("getPropertyValues", "ids")} ${str("getPropertyValue", "ids")} ${str("getPropertyValue", "genre")}")
    assertEquals("{city=[Arad], ids=[2, 3]}", str("getProperties"))
  }

  @Test fun eventsJoinTheHistoryAndGoToTheServiceUntilCleared() {
    js.call("trackEvent", "play", mapOf("id" to 5.0))
    assertEquals(listOf("POST /events [type, custom, date, installationId]"), sent())
    assertEquals(5, TelnoTec.getEventsHistory().getJSONObject(0).getJSONObject("custom").getInt("id"))
    js.call("clearEventsHistory")
    assertEquals(0, TelnoTec.getEventsHistory().length())
  }

  @Test fun withConsentRequiredAndNotGivenEventsWaitAndSubscriptionIsRefused() {
    js.call("setRequiresUserConsent", true)
    js.call("trackEvent", "play", null)
    assertEquals("Missing user consent", (js.call("subscribeToNotifications", false) as Throwable).cause!!.message)
    assertEquals(listOf<String>(), sent())
    js.call("setUserConsent", true)
    assertEquals(listOf("POST /events [type, custom, date, installationId]"), sent())
    assertEquals(1, TelnoTec.getEventsHistory().length())
  }

  @Test fun subscriptionTakesTheMessagingToken() {
    js.call("subscribeToNotifications", true)
    val token = str("getPushToken")
    assertEquals(com.google.firebase.messaging.FirebaseMessaging.k.token, token)
    assertEquals(token, TelnoTec.outbox.last().getJSONObject("body").getString("pushToken"))
    js.call("unsubscribeFromNotifications")
    assertEquals("false", str("isSubscribedToNotifications"))
  }

  @Test fun channelsAndGroupsLiveInTheNotificationManager() {
    js.call("setChannelGroups", listOf(mapOf("id" to "g", "name" to "Group")))
    js.call("setChannels", listOf(mapOf("id" to "c1", "groupId" to "g"), mapOf("id" to "c2", "importance" to 4.0)))
    js.call("setChannels", listOf(mapOf("id" to "c2")))
    val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
    assertEquals(listOf("c2"), manager.notificationChannels.map { it.id })
    assertEquals("{channels=[], name=Group, id=g}", str("getChannelGroup", "g"))
    js.call("removeChannelGroup", "g")
    assertEquals("null null", "${str("getChannelGroup", "g")} ${str("getChannel", "c1")}")
    js.call("setDefaultChannelId", "c2")
    assertEquals("c2", str("getDefaultChannelId"))
  }

  @Test fun countryCurrencyLocaleAndTimeZoneAreTheDevicesUntilSet() {
    assertEquals(java.util.Locale.getDefault().toString(), str("getLocale"))
    js.call("setCurrency", "EUR")
    assertEquals("EUR", str("getCurrency"))
    assertEquals("EUR", TelnoTec.outbox.last().getJSONObject("body").getString("currency"))
  }

  @Test fun aLocationGoesOutOnlyWhileGeolocationIsOn() {
    js.call("setGeolocation", 46.77, 23.6)
    js.call("enableGeolocation")
    js.call("setGeolocation", 46.77, 23.6)
    js.call("disableGeolocation")
    assertEquals(listOf("""{"lat":46.77,"lon":23.6}""", "null"), TelnoTec.outbox.map { it.getJSONObject("body").get("location").toString() })
  }

  @Test fun allDataDownloadsAsJsonAndClears() {
    js.call("setUserId", "u1")
    js.call("trackEvent", "play", null)
    val lines = str("downloadAllData").lines()
    assertEquals("u1", JSONObject(lines[0]).getJSONObject("sharedPreferences").getString("__user_id"))
    assertEquals("""{"collection":"events"}""", lines[1])
    js.call("clearAllData")
    assertEquals("DELETE /installation", sent().last().substringBefore(" ["))
    assertEquals("""{"sharedPreferences":{}}""", str("downloadAllData").trim())
  }

  @Test fun valuesJsonCannotHoldFailWithJsonException() {
    assertTrue(js.call("trackEvent", "t", mapOf("v" to Double.POSITIVE_INFINITY)) is JSONException)
    assertTrue((js.call("addProperty", "f", listOf(Double.NaN)) as Throwable).cause is JSONException)
    assertEquals(listOf<String>(), sent())
  }

  @Test fun sdkEventsWaitForFlushThenReachJavaScriptAndDeepLinksOpenOnceResolved() {
    js.call("initialize", "id", "secret")
    TelnoTec.notificationOpened(JSONObject().put("id", "n1").put("targetUrl", "frecventa://station/5"))
    assertEquals(listOf<Any>(), js.events)
    js.call("flushDelegateEvents")
    TelnoTec.notificationReceived(JSONObject().put("id", "n2"))
    assertEquals(listOf("onNotificationOpened", "onUrlForDeeplink", "onNotificationReceived"), js.events.map { it.first })
    assertEquals("frecventa://station/5", str("getInitialURL"))
    val callbackId = (js.events[1].second as com.facebook.react.bridge.ReadableMap).toHashMap()["callbackId"]
    js.call("urlForDeeplinkCallback", "https://frecventa.example/5", callbackId)
    assertEquals(listOf("https://frecventa.example/5"), TelnoTec.openedUrls)
    assertEquals("https://frecventa.example/5", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
  }
}
