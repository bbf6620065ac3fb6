/*
 * Calls the RNTelnoTec module through TelnoTecJs as JavaScript would. The tests check which
 * modules and view managers the package registers, and how stored data is exported and wiped,
 * reading the SDK's requests back from TelnoTec.outbox.
 */
package com.telnotec.sdk.reactnative

import app.notification.TelnoTec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelnoTecModuleTest {
  /**
   * JUnit builds a new instance for each test, so each test starts its own host.
   */
  private val js = TelnoTecJs()
  private fun str(method: String, vararg args: Any?) = js.call(method, *args).toString()
  /**
   * Renders each request as its method, its path and the list of its body keys.
   */
  private fun sent() = TelnoTec.outbox.map { it.getString("method") + " " + it.getString("path") + " " + it.getJSONObject("body").keys().asSequence().toList() }

  @Test fun packageHandsTheHostItsFourModulesAndTheSafeAreaViewManagers() {
    assertEquals(listOf("RNTelnoTec", "TelnoTecFcm", "RNCAsyncStorage", "RNCSafeAreaContext"), js.host.nativeModules.keys.toList())
    assertEquals(listOf("RNCSafeAreaProvider", "RNCSafeAreaView"), js.host.viewManagers.keys.toList())
    assertNull(app.solsara.TelnoTecReactPackage(0).getModule("TelnoTecFcm", js.host.reactContext!!))
  }

  @Test fun allDataDownloadsAsJsonAndClears() {
    js.call("setUserId", "u1")
    js.call("trackEvent", "play", null)
    val lines = str("downloadAllData").lines()
    assertEquals("u1", JSONObject(lines[0]).getJSONObject("sharedPreferences").getString("__user_id"))
    assertEquals("""{"collection":"events"}""", lines[1])
    js.call("clearAllData")
    // clearAllData ends with a DELETE of /installation. substringBefore drops the body keys from
    // the compared text, and the export afterwards holds only an empty sharedPreferences object.
    assertEquals("DELETE /installation", sent().last().substringBefore(" ["))
    assertEquals("""{"sharedPreferences":{}}""", str("downloadAllData").trim())
  }
}
