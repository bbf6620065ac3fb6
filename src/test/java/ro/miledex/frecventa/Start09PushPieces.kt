/*
 * Runs the pieces of the push SDK one at a time against a shared TelnoTec state, after attaching
 * the app and setting a delegate that prints opened notifications. A notification click task first
 * works through two queued clicks, and a last-interaction task follows. Big-text and inbox styles
 * are read, copied and cloned, query strings are parsed, and ActivityTracker picks the current
 * activity. CallbackDispatcher then runs opcodes 0 to 11 on matching targets, and several of them
 * are checked through the requests that appear in TelnoTec.outbox. The token task, a click made
 * while consent is refused, and a messaging token set through TaskDispatcher come last.
 */
package ro.miledex.frecventa

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.session.MediaController
import app.notification.*
import app.tasks.TaskRunnable
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import events.store.TaskDispatcher
import audio.NotificationDisplayer
import callbacks.ReadyCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import dispatch.UpdateDispatcher
import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture
import listeners.UpdateListener
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import response.Response
import ro.miledex.frecventa.auto.CallbackDispatcher
import updates.Update

/** The start, part 9: the push SDK's pieces (notification clicks, styles, queries, activity tracking), CallbackDispatcher's jobs, and the requests that reach the push service. */
@RunWith(RobolectricTestRunner::class)
class Start09PushPieces {
  private fun say(line: String) = println("[push] $line")

  @Test fun start() {
    val app = RadioHarness.app
    ShadowLog.clear()
    // The app is attached and the delegate set before any task runs. Only onNotificationOpened
    // prints anything.
    TelnoTec.attach(app)
    TelnoTec.setDelegate(object : TelnoTec.Delegate {
      override fun onNotificationReceived(notification: JSONObject) {}
      override fun onNotificationOpened(notification: JSONObject) = say("shown: notification ${notification.optString("id")}")
      override fun urlForDeeplink(url: String, resolved: CompletableFuture<String>) {}
    })

    // an activity started by a notification, and two clicks queued before it resumed (the first unreadable)
    val activity = Robolectric.buildActivity(Activity::class.java, Intent().putExtra("notification", """{"id":"n1"}""")).setup().get()
    // The shared ActivityTracker state receives two queued clicks. The first of them carries a
    // notification string that is not JSON.
    val state = ActivityTracker.state
    state.pending.add(PendingClick(Intent().putExtra("notification", "{unreadable")))
    state.pending.add(PendingClick(Intent().putExtra("notification", """{"id":"n3"}""")))
    // The session is marked pending first, so the value printed afterwards shows what
    // NotificationClickTask did to it.
    SessionState.INSTANCE.pending = true
    NotificationClickTask(state, System.currentTimeMillis(), SystemClock.elapsedRealtime(), activity).run()
    say("NotificationClickTask: last interaction ${Preferences.getLong("__last_interaction_date", 0)}, session pending ${SessionState.INSTANCE.pending}, " +
      "clicks left ${state.pending.size}, push service got ${TelnoTec.outbox.map { it.getJSONObject("body").getString("type") }}")
    // Each log entry under the TelnoTec tag is printed with the class of its throwable, the one
    // from the unreadable click included.
    say("logged: ${ShadowLog.getLogsForTag("TelnoTec").map { "${it.msg} (${it.throwable.javaClass.simpleName})" }}")
    // The task is given times 5 seconds later than now, and the printed last-interaction date
    // shows which value was stored.
    LastInteractionTask(System.currentTimeMillis() + 5_000, SystemClock.elapsedRealtime() + 5_000).run()
    say("LastInteractionTask: last interaction ${Preferences.getLong("__last_interaction_date", 0)}")

    // styles
    val bigTexts = StyleFactory { BigTextStyle(it, true) }
    // StyleFactory wraps the constructor, and createStyle builds the style from the fields in the
    // JSON.
    val big = bigTexts.createStyle(JSONObject("""{"title":"Radio Unu","text":"On air","bigTitle":"<b>Now</b> playing","bigText":"Artist - Song","summaryText":"Cluj"}"""))
    // The target starts with its own title, text and subText, and copyFrom overwrites them with
    // the values of big.
    val target = bigTexts.createStyle(JSONObject("""{"title":"old","text":"old","subText":"old"}""")).apply { copyFrom(big) }
    say("big text: read ${big.title} / ${big.text}; copied over another: ${target.title} / ${target.text} / ${target.subText}")
    val inbox = StyleFactory { InboxStyle(it, true) }.createStyle(JSONObject("""{"title":"Radio","lines":["Radio Unu","Radio Doi"],"bigTitle":"2 stations","summaryText":"favorites"}""")) as InboxStyle
    // A line is added only to the clone. Both lists are printed to show whether the original
    // changed as well.
    val copy = (inbox.clone() as InboxStyle).apply { lines.add("Radio Trei") }
    val over = InboxStyle(JSONObject("{}"), true).apply { copyFrom(inbox) }
    say("inbox: lines ${inbox.lines}, clone's ${copy.lines}; copied over another: ${over.title} / ${over.subText} / ${over.lines}")

    // queries
    for (q in listOf("station=5&name=Radio%20Cinci+FM", "a=1&&b&c=&", "=x&tag=a=b", "")) say("parse(\"$q\") = ${QueryParser.parse(q)}")

    // two activities: the resumed one, else a focused, unfinished one
    val first = Robolectric.buildActivity(Activity::class.java).setup().get()
    // Only the second activity gets window focus.
    val second = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
    // Both activities are marked true in the tracker's map, and state.activity points at the
    // first.
    ActivityTracker.started = true
    ActivityTracker.activities[first] = true
    ActivityTracker.activities[second] = true
    state.activity = WeakReference(first)
    // The counters give lastResumed 2 against lastPaused 1. Raising lastPaused to 2 makes them
    // equal, and the next check expects the focused second activity.
    state.lastResumed = 2; state.lastPaused = 1
    say("current activity while the first is resumed: ${if (ActivityTracker.currentActivity() === first) "first" else "other"}")
    state.lastPaused = 2
    say("after it paused: ${if (ActivityTracker.currentActivity() === second) "second (focused)" else "other"}")

    // CallbackDispatcher, opcode by opcode
    fun run(target: Any?, argument: Any?, opcode: Int) = CallbackDispatcher(target, argument, opcode).run()
    run(MutableLiveData(1), Observer<Int> { say("0: the car observer sees connection type $it") }, 0)
    val station = station.RadioStation(listOf("Artist - Song"))
    val service = RadioHarness.startService()
    val js = RadioAutoHarness()
    var connected: MediaController? = null
    // The block stores the controller it receives, and the wait that follows lasts until that has
    // happened.
    run(js.radio.module, { c: MediaController -> connected = c }, 1)
    RadioHarness.runUntil("controller") { connected != null }
    say("1: the block ran on the module's controller, connected ${connected!!.isConnected}")
    js.expo.destroy(); service.destroy(); station.close()
    val update = Update()
    run(UpdateListener { say("2: listener got the update: ${it === update}") }, update, 2)
    // The dispatcher has two listeners, so opcode 3 is expected to print both.
    run(UpdateDispatcher().apply { repeat(2) { n -> listeners.add(UpdateListener { say("3: listener ${n + 1} got it") }) } }, update, 3)
    val queue = JobQueue()
    // Opcode 4 takes a JobQueue and a job for the installation path, and the print compares the
    // pending and saved counts.
    run(queue, Job("listener-42", 1, "/installation", null, null), 4)
    say("4: queued ${queue.pending.size}, persisted ${queue.saved.size}")
    val tracking = TrackingState().apply { flags.add("events") }
    run(tracking, "events", 5)
    // runCatching captures the exception thrown for a flag the state does not hold, and only its
    // class name is printed.
    say("5: a held flag passes; a missing one throws ${runCatching { run(tracking, "presence", 5) }.exceptionOrNull()?.javaClass?.simpleName}")
    val client = TrackingState.getApiClient()
    val before = TelnoTec.outbox.size
    run(JobCallback(client), Job("listener-42", 1, "/installation", null, null), 6)
    RadioHarness.runUntil("the job sent") { TelnoTec.outbox.size > before }
    say("6: the push service got ${TelnoTec.outbox.last()}")
    val handler = object : ResponseHandler() {
      override fun onSuccess(response: Response) = say("7: handler got ${response.body}")
      override fun onFailure(throwable: Throwable, response: Response) = say("7: failure $throwable")
    }
    run(Job("listener-42", 1, "/events", null, handler), Response("""{"ok":true}"""), 7)
    TelnoTec.initialize("frecventa-client", "s3cret", false)
    TelnoTec.setUserId("listener-42")
    val sent = TelnoTec.outbox.size
    val params = QueryParams(null).apply { put("type", "station_played") }
    // The runnable records whether it ran off the main looper, and get waits up to 5 seconds for
    // that.
    val offMain = java.util.concurrent.CompletableFuture<Boolean>()
    run(params, Runnable { offMain.complete(android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) }, 8)
    TaskDispatcher("station_played", JSONObject(), JSONObject().put("type", "station_played").put("station", 5), 0).e(null)
    RadioHarness.runUntil("both events sent") { TelnoTec.outbox.size == sent + 2 }
    for (request in TelnoTec.outbox.drop(sent)) say("8 and TaskDispatcher.e: the push service got $request")
    say("8: the follow-up ran, off the main thread: ${offMain.get(5, java.util.concurrent.TimeUnit.SECONDS)}")
    // Opcode 9 takes the activity and the string dark-content, and the print reads back how light
    // the status bar appears.
    run(activity, "dark-content", 9)
    say("9: light status bar (dark icons) ${WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars}")
    // A real JobInfoSchedulerService is set up, so its shadow can report whether opcode 10
    // finished the job and asked for a reschedule.
    val jobService = Robolectric.setupService(JobInfoSchedulerService::class.java)
    run(jobService, null, 10)
    say("10: job finished ${shadowOf(jobService).isJobFinished}, reschedule ${shadowOf(jobService).isRescheduleNeeded}")
    // The audio manager is cleared first, so the print shows whether opcode 11 set it.
    NotificationDisplayer.audioManager = null
    run(app, ReadyCallback { say("default: ready, audio manager ${NotificationDisplayer.audioManager != null}") }, 11)

    // the anonymous token, a tap while consent is refused, and the messaging token
    TaskRunnable(10, "user-42").run()
    RadioHarness.runUntil("the access token") { TelnoTec.getAccessToken() != null }
    say("TaskRunnable 10: the push service got ${TelnoTec.outbox.last()}; getAccessToken() = ${TelnoTec.getAccessToken()}")
    // Consent is required but not yet given, so the tracked event and the tap that follows are
    // expected to be held back.
    TelnoTec.setRequiresUserConsent(true)
    TelnoTec.trackEvent("station_played", null)
    val held = TelnoTec.outbox.size
    // The state has an empty list of pending clicks, so the tap produces no queued intents.
    NotificationClickTask(ActivityState().apply { pending = mutableListOf() }, System.currentTimeMillis(), SystemClock.elapsedRealtime(), activity).run()
    say("a tap while consent is refused: ${TelnoTec.outbox.size - held} requests sent, ${TelnoTec.pendingRunnables.size} still held")
    TelnoTec.setUserConsent(true)
    say("consent given: ${TelnoTec.outbox.size - held} sent, the last ${TelnoTec.outbox.last()}")
    // Firebase is started before FirebaseMessaging.getInstance. The value printed afterwards comes
    // from messaging.a(), called right after then.
    RadioAutoHarness.startFirebase()
    val messaging = FirebaseMessaging.getInstance()
    TaskDispatcher(FirebaseApp.getInstance().options.gcmSenderId, messaging, null, 0).then("token-saved-by-then")
    say("FirebaseMessaging a() after then saved token-saved-by-then: ${messaging.a()}")
  }
}
