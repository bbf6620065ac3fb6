/*
 * Exercises media session pieces one at a time, each built by hand with only the collaborators it
 * needs. DispatchTask kind 4 gets a single library item for a browser that is allowed command
 * 50004. Kind 10 connects a controller and fills its connection bundle, and SwitchTask kind 1
 * releases that controller by its binder. Six MediaDrm error codes go through the crypto-error
 * branch of MultiCallback, and each is printed next to two other mappings. SwitchTask kind 8 fills
 * a provider that is set only once. Kinds 17, 18 and 19 carry a player event, a video size and
 * decoder statistics through a ComponentListener.
 */
package ro.miledex.frecventa

import analytics.EventState
import analytics.EventTime
import analytics.MetricsCollector
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.metrics.PlaybackErrorEvent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Util
import app.compat.SessionResultCallback
import app.concurrent.BitmapFutures
import app.futures.BitmapFuture
import app.logging.*
import app.media.SessionExtras
import app.network.FutureTransforms
import app.solsara.DispatchTask
import common.EventFlags
import common.Timeline
import components.SingleAssignProvider
import dispatch.EventDispatcher
import inject.ValueProvider
import java.util.concurrent.Executor
import media.callbacks.MultiCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.ComponentListener
import player.DecoderStats
import player.PlayerEvent
import player.PlayerImpl
import registry.SessionHolder
import source.Token
import video.VideoSize

/** The start, part 10: media session pieces (a browser's item, a controller's connection and release, DRM error codes, a provider set once, video events). */
@RunWith(RobolectricTestRunner::class)
class Start10SessionPieces {
  private fun say(line: String) = println("[session] $line")

  @Test fun start() {
    // DispatchTask kind 4: a browser with command 50004 asks the library for one item
    val library = SessionPlayerHandler(object : SessionPlayerHandler.Callback {
      override fun onUnsubscribe(session: Any?, controller: ControllerRecord?, parentId: String?): BitmapFuture<*>? = null
      override fun onSubscribe(session: Any?, controller: ControllerRecord?, parentId: String?, params: Any?): BitmapFuture<*>? = null
      override fun onGetItem(session: Any?, controller: ControllerRecord?, mediaId: String): BitmapFuture<*> = BitmapFutures.immediate(
        ControllerState(0, MediaItem.Builder().setMediaId(mediaId).setMediaMetadata(MediaMetadata.Builder().setTitle("Radio Unu").build()).build()))
    }, "library", Handler(Looper.getMainLooper()), null)
    val manager = SessionManager(library)
    val browser = ControllerRecord(null, ControllerKey())
    // The browser is granted command 50004 and nothing else.
    manager.connectedControllers.commands[browser] = setOf(50004)
    // The callback keeps what is sent to it, and the result is then cast to a compat media item.
    val answer = SessionResultCallback()
    DispatchTask(manager, browser, "station-1", answer, 4).run()
    val item = answer.sent as MediaBrowserCompat.MediaItem
    say("kind 4: the browser got ${item.mediaId} \"${item.description.title}\", playable ${item.isPlayable}")

    // DispatchTask kind 10: a controller connects; SwitchTask kind 1 releases it by its binder
    val binder = Binder()
    var connection = Bundle()
    val controller = object : ControllerCallback {
      override fun asBinder() = binder
      // The connection bundle is stored so that its keys can be printed afterwards.
      override fun onConnected(sequence: Int, connectionResult: Bundle) { connection = connectionResult }
      override fun onDisconnected(sequence: Int) = say("the controller was told it is disconnected")
    }
    // The extras bundle carries a station name. onConnect accepts with command 50004 and
    // SessionExtras(1, 2).
    val stub = SessionStub(LibrarySession(null), PlaybackState(null), "session")
    stub.sessionExtras = Bundle().apply { putString("station", "Radio Unu") }
    stub.callback = object : SessionStub.Callback {
      override fun onSetRating(s: Any?, c: ControllerRecord?, id: String?, r: common.Rating?): BitmapFuture<*>? = null
      override fun onConnect(s: Any?, c: ControllerRecord?) = ConnectionResult(true, PlayerCommands(50004), SessionExtras(1, 2), null, null, null)
      override fun onPostConnect(s: Any?, c: ControllerRecord?) {}
    }
    // The record wraps the controller callback and a package name, and the holder keeps track of
    // whether it is connected.
    val handler = ConnectionHandler().apply { holder = SessionHolder() }
    val record = ControllerRecord(null, ControllerInfoHolder(controller, "com.example.car"))
    DispatchTask(handler, record, stub, controller, 10).run()
    say("kind 10: connected ${handler.holder.isConnected(record)}; the bundle holds ${connection.keySet().sorted()}")
    // Three keys are read from the bundle, and the binder is compared by identity.
    say("  session binder is the stub's ${connection.getBinder("sessionBinder") === handler}, player commands ${connection.getSerializable("playerCommandsFromSession")}, " +
      "extras ${connection.getBundle("sessionExtras")?.getString("station")}")
    // The release finds the controller through the binder returned by asBinder, so no record is
    // passed.
    SwitchTask(handler, controller, 1).run()
    say("SwitchTask kind 1: after release by binder, connected ${handler.holder.isConnected(record)}")

    // the six MediaDrm codes media3 maps otherwise than the old copy, through MultiCallback's crypto-error branch
    val collector = MetricsCollector()
    // The key 10 matches EventFlags(10) below, so the callback has an event time to use.
    collector.eventTimes.put(10, EventTime(Timeline(), Token(0, 0)))
    for (code in listOf(MediaDrm.ErrorCodes.ERROR_NO_KEY, MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE, MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED,
        MediaDrm.ErrorCodes.ERROR_INIT_DATA, MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED, MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY)) {
      // Each code gets a fresh state with an inline executor. The pending error wraps a
      // CryptoException that carries that code, with error code 6000.
      val state = EventState(RadioHarness.app, Executor { it.run() }, 0L)
      state.pendingError = PlaybackException("drm", MediaCodec.CryptoException(code, "drm"), 6000)
      MultiCallback(collector, common.Player(), 0).updatePlaybackMetrics(state, EventFlags(10))
      // single() throws unless exactly one PlaybackErrorEvent was reported for the code.
      val reported = state.reported.filterIsInstance<PlaybackErrorEvent>().single()
      // Each line prints the FutureTransforms mapping, the media3 mapping and the type that
      // MultiCallback reported, side by side.
      say("DRM code $code: FutureTransforms ${FutureTransforms.toPlaybackErrorCode(code)}, media3 ${Util.getErrorCodeForMediaDrmErrorCode(code)}; " +
        "MultiCallback reports type ${reported.errorCode}")
    }

    // SwitchTask kind 8 on a fresh provider
    val provider = SingleAssignProvider()
    // The provider is fresh, so kind 8 is its first assignment, and get then returns the value
    // from the lambda.
    SwitchTask(provider, ValueProvider { "remote config" }, 8).run()
    say("kind 8: a fresh provider now gives \"${provider.delegate.get()}\"")

    // SwitchTask kinds 17-19 with a ComponentListener
    val player = PlayerImpl().apply { analytics = MetricsCollector() }
    player.mediaState = bridge.MediaSessionRef { say("kind 17: the media state got a player event") }
    // The listener casts its payload to VideoSizeEvent, so it only works with the kind 18 call.
    player.listeners.add(PlayerImpl.Listener { event, payload -> say("kind 18: listeners got event $event (${(payload as player.VideoSizeEvent).size.width}x${payload.size.height})") })
    // The dispatcher's listener is bound to the player, so all three kinds reach that player.
    val dispatcher = EventDispatcher().apply { listener = ComponentListener().also { it.player = player } }
    SwitchTask(dispatcher, PlayerEvent(), 17).run()
    SwitchTask(dispatcher, VideoSize(1280, 720), 18).run()
    SwitchTask(dispatcher, DecoderStats(), 19).run()
    // Only the first element of the single recorded event is printed, together with the video size
    // left by kind 18.
    say("kind 19: analytics got event ${player.analytics.events.single()[0]}; the player's video size ${player.videoSize.width}x${player.videoSize.height}")
  }
}
