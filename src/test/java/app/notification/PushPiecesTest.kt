/*
 * Covers the notification side under Robolectric. NotificationClickTask takes the activity's
 * launch intent and the queued clicks in ActivityState, hands each parsed notification to the
 * TelnoTec delegate, and stores a synced interaction date in Preferences. Further tests check that
 * refused consent holds outgoing items back, how style objects copy and clone their fields, how
 * QueryParser splits a query, and which activity ActivityTracker reports.
 */
package app.notification

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import app.react.util.ReactUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushPiecesTest {
  /**
   * NotificationClickTask reads the notification JSON from this extra; the id lets the test tell
   * deliveries apart.
   */
  private fun notification(id: String) = Intent().putExtra("notification", """{"id":"$id"}""")

  @Test fun clickShowsTheIntentAndEachQueuedClickOnceAndStoresTheDate() {
    TelnoTec.attach(RuntimeEnvironment.getApplication())
    val shown = mutableListOf<String>()
    TelnoTec.setDelegate(object : TelnoTec.Delegate {
      override fun onNotificationReceived(notification: JSONObject) {}
      override fun onNotificationOpened(notification: JSONObject) { shown += notification.getString("id") }
      override fun urlForDeeplink(url: String, resolved: CompletableFuture<String>) {}
    })
    val activity = Robolectric.buildActivity(Activity::class.java, notification("a")).setup().get()
    // The first queued click carries the unparsable text "{", which is expected to be logged once
    // under the TelnoTec tag and skipped, while "b" is shown.
    val state = ActivityState().apply { pending = mutableListOf(PendingClick(Intent().putExtra("notification", "{")), PendingClick(notification("b"))) }
    SessionState.INSTANCE.pending = true
    // Both clocks are captured once so the assertion can recompute the same synced value.
    val (time, elapsed) = System.currentTimeMillis() to SystemClock.elapsedRealtime()
    val task = NotificationClickTask(state, time, elapsed, activity)
    task.run()
    // A second run adds nothing, because the first run consumed the intent and the queue.
    task.run()
    assertEquals(listOf("a", "b"), shown)
    assertEquals(1, ShadowLog.getLogsForTag("TelnoTec").size)
    assertFalse(Preferences.getBoolean("__prompt_pending"))
    assertEquals(ReactUtils.syncedTime(time, elapsed), Preferences.getLong("__last_interaction_date", 0))
    // A later moment overwrites the stored date instead of keeping the first one.
    LastInteractionTask(time + 1000, elapsed + 1000).run()
    assertEquals(ReactUtils.syncedTime(time + 1000, elapsed + 1000), Preferences.getLong("__last_interaction_date", 0))
  }

  @Test fun aTapWhileConsentIsRefusedSendsNothingHeld() {
    TelnoTec.attach(RuntimeEnvironment.getApplication())
    TelnoTec.setRequiresUserConsent(true)
    TelnoTec.trackEvent("play", null)
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // While consent is required and not given, the tracked event and this tap leave both the
    // outbox and the history empty; granting consent then moves exactly one item into the outbox.
    NotificationClickTask(ActivityState().apply { pending = mutableListOf() }, System.currentTimeMillis(), SystemClock.elapsedRealtime(), activity).run()
    assertEquals(0, TelnoTec.outbox.size + TelnoTec.getEventsHistory().length())
    TelnoTec.setUserConsent(true)
    assertEquals(1, TelnoTec.outbox.size)
  }

  @Test fun bigTextFieldsOverrideTheBaseWhenCopiedAndAbsentKeysReadAsNull() {
    val big = BigTextStyle(JSONObject("""{"title":"t","text":"x","bigTitle":"<b>B</b>","bigText":"long"}"""), true)
    val target = BigTextStyle(JSONObject("""{"title":"old","subText":"kept"}"""), true).apply { copyFrom(big) }
    // Worked through: the big title "<b>B</b>" replaces "old" as plain "B", bigText "long"
    // replaces the text, and subText "kept" stays because the source has none.
    assertEquals(listOf("B", "long", "kept"), listOf(target.title, target.text, target.subText).map { it.toString() })
    // Reading JSON that lacks a key resets that field to null instead of leaving the earlier
    // value.
    big.readFromJson(JSONObject("{}"))
    assertNull(big.bigText)
  }

  @Test fun inboxCloneHasItsOwnLinesAndCopyShares() {
    val inbox = InboxStyle(JSONObject("""{"lines":["a","b"],"bigTitle":"T","summaryText":"S"}"""), true)
    // clone gives the copy its own lines list, so adding "c" leaves the original at a and b.
    val clone = inbox.clone() as InboxStyle
    clone.lines.add("c")
    assertEquals(listOf("a", "b"), inbox.lines)
    // copyFrom reuses the source's list instead of copying it, and maps bigTitle to title and
    // summaryText to subText, giving "T S".
    val over = InboxStyle(JSONObject("""{"title":"old"}"""), true).apply { copyFrom(inbox) }
    assertSame(inbox.lines, over.lines)
    assertEquals("T S", "${over.title} ${over.subText}")
    assertNotSame(inbox.lines, clone.lines)
  }

  @Test fun queryValuesAreDecodedKeysNotEmptySegmentsSkippedAndBareKeysNull() {
    // Worked through: keys stay raw ("k%20"), values are decoded with %20 and + both becoming
    // spaces, a segment splits at its first = so "==1" gives "=1", empty segments between && and
    // after the last & are dropped, a key without = maps to null and "e=" to an empty string.
    assertEquals(linkedMapOf("a b" to "c d ", "k%20" to "=1", "bare" to null, "e" to ""), QueryParser.parse("a b=c%20d+&&k%20==1&bare&e=&"))
    // A null query gives null, not an empty map.
    assertNull(QueryParser.parse(null))
  }

  @Test fun currentActivityIsTheResumedOneElseAFocusedUnfinishedOne() {
    val resumed = Robolectric.buildActivity(Activity::class.java).setup().get()
    val focused = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
    val finished = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get().apply { finish() }
    ActivityTracker.started = true
    ActivityTracker.activities.apply { clear(); put(finished, 0); put(focused, 0) }
    // The weak reference points at the resumed activity; lastResumed 3 after lastPaused 2 means it
    // is still in front.
    ActivityTracker.state.apply { activity = WeakReference(resumed); lastResumed = 3; lastPaused = 2 }
    assertSame(resumed, ActivityTracker.currentActivity())
    // With equal counters the referenced activity no longer counts as resumed, so the tracker
    // falls back to the tracked activities, skipping the finished one although it has focus.
    ActivityTracker.state.lastPaused = 3
    assertSame(focused, ActivityTracker.currentActivity())
    ActivityTracker.activities.remove(focused)
    // With only the finished activity left, no candidate remains.
    assertNull(ActivityTracker.currentActivity())
  }
}
