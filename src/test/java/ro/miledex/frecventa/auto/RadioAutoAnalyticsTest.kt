/*
 * Checks the Firebase Analytics functions that the JavaScript side calls, using a service and JS
 * harness built for each test and destroyed after it. Events, the user id and user properties are
 * read back from the analytics instance's recorded state. One test deletes the Firebase app to
 * show that every call then does nothing. The installer test sets the install source through
 * Robolectric's package manager shadow.
 */
package ro.miledex.frecventa.auto

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.miledex.frecventa.RadioAutoHarness
import ro.miledex.frecventa.RadioHarness

@RunWith(RobolectricTestRunner::class)
class RadioAutoAnalyticsTest {
  private val service = RadioHarness.startService()
  private val js = RadioAutoHarness()
  /**
   * The instance is taken first and kept, so the test can read back what the calls record.
   * Firebase is started after that.
   */
  private val analytics = FirebaseAnalytics.getInstance(RadioHarness.app).also { RadioAutoHarness.startFirebase() }

  @After fun close() {
    js.expo.destroy()
    service.destroy()
  }

  @Test fun fbLogCleansNamesAndKeysAndTypesTheFirst25Params() {
    js.call("fbLog", "play-start/ecran principal: un nume prea lung", linkedMapOf("station id" to 7.0, "count" to 3,
      "fav?" to true, "off" to false, "note" to "x".repeat(120), "none" to null) + (1..30).associate { "p.$it" to "$it" })
    val (name, bundle) = analytics.events.single()
    // Spaces and punctuation become underscores, so ": " gives "__". The name is then cut to 40
    // characters.
    assertEquals("play_start_ecran_principal__un_nume_prea", name)
    // Doubles stay doubles, ints become longs, booleans become 1 and 0, and strings are cut to 100
    // characters.
    assertEquals(listOf(7.0, 3L, 1L, 0L, "x".repeat(100)), listOf("station_id", "count", "fav_", "off", "note").map { bundle.get(it) })
    assertFalse(bundle.containsKey("none"))
    // 25 entries, one of them null: 24 keys, the last p_19
    assertEquals(24, bundle.size())
    assertEquals(listOf("19", null), listOf(bundle.getString("p_19"), bundle.getString("p_20")))
  }

  @Test fun fbUserSetsAndClearsTheUserId() {
    js.call("fbUser", "ascultator-42")
    assertEquals("ascultator-42", analytics.userId)
    // Passing null clears the user id.
    js.call("fbUser", null)
    assertNull(analytics.userId)
  }

  @Test fun fbPropertyCutsTheNameTo24AndTheValueTo36() {
    js.call("fbProperty", "genul_preferat_al_ascultatorului", "pop, rock si tot ce e intre ele, pana la jazz")
    // The name is cut to its first 24 characters and the value to its first 36.
    assertEquals(mapOf("genul_preferat_al_ascult" to "pop, rock si tot ce e intre ele, pan"), analytics.userProperties)
  }

  @Test fun withoutAFirebaseAppEveryCallDoesNothing() {
    assertEquals(true, js.radio.callSync("fbAvailable"))
    FirebaseApp.getInstance().delete()
    // Deleting the default app turns fbAvailable false. The three calls after it leave no event,
    // no id and no property.
    assertEquals(false, js.radio.callSync("fbAvailable"))
    js.call("fbLog", "play", mapOf("id" to 1.0))
    js.call("fbUser", "ascultator-42")
    js.call("fbProperty", "gen", "pop")
    assertEquals(listOf(0, null, 0), listOf(analytics.events.size, analytics.userId, analytics.userProperties.size))
  }

  @Test fun installerIsTheInstallingStoreOrNull() {
    // With no install source set, installer answers null.
    assertNull(js.radio.callSync("installer"))
    val app = RadioHarness.app
    shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    assertEquals("com.android.vending", js.radio.callSync("installer"))
  }
}
