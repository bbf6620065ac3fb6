/*
 * Exercises CallbackDispatcher, which takes a target, an argument and an opcode and, when run,
 * performs the one action the opcode selects. Each test builds the target and argument that an
 * opcode expects, runs the dispatcher and checks the effect: a LiveData observed, a controller
 * handed over, listeners told, a job queued, checked or sent, a response handled, a status bar or
 * service changed. Tests that send jobs attach TelnoTec to the application and poll its outbox
 * until the job appears.
 */
package ro.miledex.frecventa.auto

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.session.MediaController
import app.notification.ApiClient
import app.notification.Job
import app.notification.JobCallback
import app.notification.JobQueue
import app.notification.Preferences
import app.notification.QueryParams
import app.notification.ResponseHandler
import app.notification.TelnoTec
import app.notification.TrackingState
import audio.NotificationDisplayer
import callbacks.ReadyCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import dispatch.UpdateDispatcher
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import listeners.UpdateListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import response.Response
import ro.miledex.frecventa.RadioAutoHarness
import ro.miledex.frecventa.RadioHarness
import station.RadioStation
import updates.Update

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
  /**
   * Runs the dispatcher on the calling thread, so an effect that is not posted elsewhere can be
   * asserted on the next line.
   */
  private fun run(target: Any?, argument: Any?, opcode: Int) = CallbackDispatcher(target, argument, opcode).run()
  /**
   * Builds a job with fixed fields. The opcode 6 check later reads back its path "/p" and its user
   * "u".
   */
  private fun job(handler: ResponseHandler? = null) = Job("u", 1, "/p", null, handler)

  @Test fun opcode0AttachesTheObserver() {
    val seen = mutableListOf<Int>()
    val live = MutableLiveData(2)
    // Opcode 0 attaches the argument as an observer of the LiveData. The current value 2 arrives
    // when it attaches, and 3 arrives on the next set.
    run(live, Observer<Int> { seen += it }, 0)
    live.value = 3
    assertEquals(listOf(2, 3), seen)
  }

  @Test fun opcode1RunsTheBlockOnceTheModuleIsConnected() {
    val station = RadioStation(listOf("A - B"))
    val service = RadioHarness.startService()
    val js = RadioAutoHarness()
    var got: MediaController? = null
    // Opcode 1 takes the module and a block that takes a MediaController. The block only gets the
    // controller once the module has connected, so the test waits for it.
    run(js.radio.module, { c: MediaController -> got = c }, 1)
    RadioHarness.runUntil("controller") { got != null }
    assertSame((js.radio.module as RadioAutoModule).controller, got)
    js.expo.destroy(); service.destroy(); station.close()
  }

  @Test fun opcodes2And3TellTheListenerOrEveryListener() {
    val update = Update()
    val seen = mutableListOf<Any>()
    run(UpdateListener { seen += it }, update, 2)
    // Opcode 2 tells the one listener, and opcode 3 tells each of the dispatcher's two listeners,
    // so the update is seen three times.
    run(UpdateDispatcher().apply { repeat(2) { listeners.add(UpdateListener { seen += it }) } }, update, 3)
    assertEquals(listOf(update, update, update), seen)
  }

  @Test fun opcodes4To6QueueCheckAndSend() {
    val queue = JobQueue()
    val queued = job()
    run(queue, queued, 4)
    // Opcode 4 adds the job to the queue's saved list.
    assertSame(queued, queue.saved.single())
    val state = TrackingState().apply { flags.add("f") }
    run(state, "f", 5)
    // Opcode 5 passes for a flag the state holds and throws NullPointerException for one it does
    // not hold.
    assertTrue(runCatching { run(state, "g", 5) }.exceptionOrNull() is NullPointerException)
    TelnoTec.attach(RuntimeEnvironment.getApplication())
    run(JobCallback(ApiClient.getInstance()), queued, 6)
    // Opcode 6 sends the job through the client's callback. The job reaches the outbox later, so
    // the test polls for it.
    RadioHarness.runUntil("the job sent") { TelnoTec.outbox.isNotEmpty() }
    assertEquals("/p u", TelnoTec.outbox.single().let { it.getString("path") + " " + it.getString("userId") })
  }

  @Test fun opcode7HandsTheResponseToTheHandlerAsASuccessAndDropsItWithoutOne() {
    val got = mutableListOf<Response>()
    val handler = object : ResponseHandler() {
      override fun onSuccess(response: Response) { got += response }
      // Rethrowing here makes the test fail if opcode 7 delivers the response as a failure.
      override fun onFailure(throwable: Throwable, response: Response) = throw throwable
    }
    val response = Response("{}")
    run(job(handler), response, 7)
    // A job without a handler drops the response without throwing, so only one response is
    // collected.
    run(job(), response, 7)
    assertEquals(listOf(response), got)
  }

  @Test fun opcode8SendsTheEventsJobForTheStoredUserThenPostsTheFollowUp() {
    TelnoTec.attach(RuntimeEnvironment.getApplication())
    Preferences.put("__user_id", "user-8")
    val params = QueryParams(null).apply { put("type", "station_played") }
    val followed = CountDownLatch(1)
    // Opcode 8 sends an events job for the user stored under "__user_id", then runs the Runnable.
    // The latch waits up to five seconds for that.
    run(params, Runnable { followed.countDown() }, 8)
    RadioHarness.runUntil("the job sent") { TelnoTec.outbox.isNotEmpty() }
    // The outbox entry is the job as JSON: method 3, the "/events/" path, the stored user, and the
    // params as the body.
    assertEquals("""{"method":3,"path":"\/events\/","userId":"user-8","body":{"type":"station_played"}}""", TelnoTec.outbox.single().toString())
    assertTrue(followed.await(5, TimeUnit.SECONDS))
  }

  @Test fun opcodes9And10AndDefaultSetTheStatusBarFinishTheJobAndStoreTheAudioManagerBeforeReady() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // Opcode 9 with "dark-content" turns on dark status bar icons, which the compat controller
    // reports as light status bar appearance.
    run(activity, "dark-content", 9)
    assertTrue(WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars)
    val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
    // Opcode 10 marks the scheduler service's job as finished.
    run(service, null, 10)
    assertTrue(shadowOf(service).isJobFinished)
    NotificationDisplayer.audioManager = null
    var atReady: Any? = null
    // Opcode -1 falls outside 0–10 and takes the default action. The callback records the audio
    // manager at the moment it is called, so a non-null value shows the manager was stored before
    // the ready callback ran.
    run(RuntimeEnvironment.getApplication(), ReadyCallback { atReady = NotificationDisplayer.audioManager }, -1)
    assertNotNull(atReady)
  }
}
