package ro.miledex.frecventa.auto

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue

import androidx.media3.exoplayer.ExoPlayer

import com.google.android.gms.internal.measurement.H1_2

import d2.a_2

import G0.i
import G0.l_2
import G0.o_2

import H6.E0_2

import I0.x

import M1.F0_2
import M1.H0_2
import M1.I0_2
import M1.K0_2
import M1.S0_2
import M1.j0_2
import M1.k0_2
import M1.l0_2
import M1.m0_2
import M1.t_2

import M6.v_2
import M6.z_2

import N1.P_2

import W9.E_2

import p1.c_2

import y0.H_2
import y0.M_2
import y0.Q_2
import y0.W_2

// Media library service for the radio: plays stations through an ExoPlayer wrapped in SongPlayer and
// exposes the favorites and top folders to media browsers.
class RadioService : m0_2() {
  private var session: l0_2? = null
  private lateinit var player: ExoPlayer
  private lateinit var songPlayer: SongPlayer
  /**
   * Counts consecutive error retries; capped at 3 and reset whenever playback starts.
   */
  private var retries = 0
  // wall-clock time the stream started playing; 0 = not started.
  private var playStartedAt = 0L

  override fun onCreate() {
    super.onCreate()

    // LevelSink wraps the audio sink the default renderers would build.
    val renderersFactory = object : i(this) {
      override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
      ): x = LevelSink(
        super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams),
      )
    }

    val builder = o_2(this, l_2(0, renderersFactory), l_2(1, this))
    val audioAttributes = y0.d_2(2, 0, 1, 1, 0, false, true)
    a_2.t(!builder.E)
    builder.k = audioAttributes
    builder.l = true
    a_2.t(!builder.E)
    builder.o = true
    a_2.t(!builder.E)
    builder.m = 2
    builder.n = true
    val exoPlayer = builder.a()
    player = exoPlayer

    // Retry stream errors up to three times; the count resets once playback is running.
    exoPlayer.n.a(object : W_2 {
      override fun onPlayerError(error: Q_2) {
        // Each retry re-prepares the current item and resumes play; a fourth consecutive error
        // gets no retry.
        if (retries < 3) { retries++; player.prepare(); player.play() }
      }
      override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
          retries = 0
          // Only the first start is stamped, so pause and resume keep the original time until idle
          // or ended resets it.
          if (playStartedAt == 0L) playStartedAt = System.currentTimeMillis()
        }
      }
      override fun onPlaybackStateChanged(state: Int) {
        // 1 = idle, 4 = ended
        if (state == 1 || state == 4) { playStartedAt = 0L; songPlayer.clear() }
      }
      override fun onMediaItemTransition(mediaItem: H_2?, reason: Int) {
        val id = mediaItem?.a
        NowTitle.reset(id)   // new item → clear the displayed title
        songPlayer.clear()
        // remember the picked station as the last one played.
        id?.let { k -> Library.find(this@RadioService, k)?.let { Library.saveLast(this@RadioService, it.toString()) } }
      }
      // A new ICY title (or one never stamped yet) goes to the SongPlayer, flagged once the stream has
      // been playing for more than 8 s.
      override fun onMetadata(metadata: M_2) {
        for (entry in metadata.a) {
          if (entry is c_2) {
            // Entries without a title are skipped; later entries in the same metadata are still
            // checked.
            val t = entry.b ?: continue
            // Read before set, so an unchanged title is passed on again only while NowTitle.at is
            // still 0.
            val previous = NowTitle.title
            NowTitle.set(t, player.currentMediaItem?.a)
            if (NowTitle.title != previous || NowTitle.at == 0L) {
              // Example: playing since 10 000 ms, a title at 19 000 ms gives 9 000 > 8 000, so it
              // is delayed; at 17 000 ms it is not.
              val delayed = playStartedAt > 0 && System.currentTimeMillis() - playStartedAt > 8_000
              songPlayer.onIcy(t, NowTitle.id, delayed)
            }
          }
        }
      }
    })

    // Null when the app has no launcher activity, leaving the session without one; FLAG_IMMUTABLE
    // is required from Android 12.
    val launch = packageManager.getLaunchIntentForPackage(packageName)?.apply {
      // SINGLE_TOP: reuse the activity when it is already on top.
      setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }?.let { PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT) }

    // The session talks to the SongPlayer, which wraps the ExoPlayer.
    songPlayer = SongPlayer(player)
    val sp = songPlayer
    val callback = Callback()
    a_2.i(sp.canAdvertiseSession())
    val extras = Bundle()
    val sessionExtras = Bundle()
    // static reads done before the session is built
    H6.U_2.z
    val noButtons = E0_2.C
    var sessionActivity: PendingIntent? = null
    if (launch != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) a_2.i(launch.isActivity)
      sessionActivity = launch
    }
    K0_2.b
    val iconSize = S0_2.F.get() as Int
    // Below O_MR1 the limit is at least 320 dp in pixels, e.g. 640 at density 2.0; later releases
    // use iconSize.
    val maxBitmapSize = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1)
      maxOf(iconSize, resources.displayMetrics.let { d ->
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 320f, d,
        ).toInt()
      }) else iconSize
    val loaderBuilder = D0.k_2(this)
    loaderBuilder.b = maxBitmapSize
    loaderBuilder.a = true
    val bitmapLoader = P_2(24, D0.l_2(loaderBuilder))
    session = l0_2(
      this, "", sp, sessionActivity, noButtons, noButtons, noButtons, callback, extras, sessionExtras,
      bitmapLoader, true, true, 2,
    )
    CarWatcher.start(this)
  }

  override fun onDestroy() {
    CarWatcher.stop()
    // The session goes before the player it wraps; nulling it makes onGetSession return null
    // afterwards.
    session?.d(); session = null; player.release()
    super.onDestroy()
  }

  override fun onTaskRemoved(rootIntent: Intent?) {
    // After the task is swiped away, the service stays only while playback is wanted and items are
    // queued.
    if (!player.playWhenReady || player.mediaItemCount == 0) stopSelf()
  }

  /**
   * Does nothing until a station has been played; otherwise replaces the queue with it and starts.
   */
  fun playLast() {
    val last = Library.last(this) ?: return
    player.setMediaItem(Library.item(last))
    player.prepare()
    player.play()
  }

  inner class Callback : k0_2 {
    override fun onConnect(session: K0_2, controller: H0_2): F0_2 {
      val playerCommands = F0_2.i
      val sessionCommands = if (session is l0_2) F0_2.h
      else F0_2.g
      return F0_2(true, sessionCommands, playerCommands, null, null, null)
    }

    // Items that arrive without a playback configuration are resolved from the station library by
    // media id; anything not found is kept as it is.
    override fun onAddMediaItems(mediaSession: K0_2, controller: H0_2, mediaItems: List<H_2>): z_2<List<H_2>> {
      val resolved = mediaItems.map { item ->
        if (item.b != null) item
        else Library.find(this@RadioService, item.a)?.let(Library::item) ?: item
      }
      return E_2.w(B9.o_2.x0(resolved))
    }

    override fun onGetLibraryRoot(session: l0_2, browser: H0_2, params: j0_2?) =
      E_2.w(run {
        val root = Library.folder("root", "Frecven\u021ba mea")
        t_2.d(root)
        t_2(0, SystemClock.elapsedRealtime(), params, null, root, 2)
      })

    override fun onGetChildren(session: l0_2, browser: H0_2, parentId: String, page: Int, pageSize: Int, params: j0_2?) =
      E_2.w(run {
        val items = when (parentId) {
          // the root lists the favorites folder, then the top one; an empty title falls back to a default name.
          "root" -> listOf(
            Library.folder("favorites", Library.title(this@RadioService, "favorites").ifEmpty { "Posturi memorate" }),
            Library.folder("top", Library.title(this@RadioService, "top").ifEmpty { "Populare" }),
          )
          // favorites and top list their stations; any other id gets an empty list.
          "favorites",
          "top",
          -> Library.stations(this@RadioService, parentId).map(Library::item)
          else -> emptyList()
        }
        // page and pageSize are ignored; the whole list is returned each time.
        t_2.c(H6.U_2.t(items), params)
      })

    override fun onGetItem(session: l0_2, browser: H0_2, mediaId: String) =
      E_2.w(
        Library.find(this@RadioService, mediaId)?.let {
          val item = Library.item(it)
          t_2.d(item)
          t_2(0, SystemClock.elapsedRealtime(), null, null, item, 2)
        } ?: t_2.b(-3),
      )

    // Resume the last played station; fails while nothing has been played yet.
    override fun onPlaybackResumption(mediaSession: K0_2, controller: H0_2): z_2<I0_2> {
      val pointer = Library.last(this@RadioService)
      if (pointer == null) {
        val failed: M6.o_2<I0_2> = v_2()
        failed.m(UnsupportedOperationException("niciun post redat inca"))
        return failed
      }
      return E_2.w(
        I0_2(H1_2.s(Library.item(pointer)), 0, -9223372036854775807L),
      )
    }
  }

  override fun onGetSession(controllerInfo: H0_2): l0_2? = session
}
