package ro.miledex.frecventa.auto

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

// Media library service for the radio: plays stations through an ExoPlayer wrapped in SongPlayer and
// exposes the favorites and top folders to media browsers.
class RadioService : MediaLibraryService() {
  private var session: MediaLibrarySession? = null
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
    val renderersFactory = object : DefaultRenderersFactory(this) {
      override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
      ): AudioSink = LevelSink(
        super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams)!!,
      )
    }

    val builder = ExoPlayer.Builder(this, renderersFactory)
    val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()
    builder.setAudioAttributes(audioAttributes, true)
    builder.setHandleAudioBecomingNoisy(true)
    builder.setWakeMode(C.WAKE_MODE_NETWORK)
    val exoPlayer = builder.build()
    player = exoPlayer

    // Retry stream errors up to three times; the count resets once playback is running.
    exoPlayer.addListener(object : Player.Listener {
      override fun onPlayerError(error: PlaybackException) {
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
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) { playStartedAt = 0L; songPlayer.clear() }
      }
      override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val id = mediaItem?.mediaId
        NowTitle.reset(id)   // new item → clear the displayed title
        songPlayer.clear()
        // remember the picked station as the last one played.
        id?.let { k -> Library.find(this@RadioService, k)?.let { Library.saveLast(this@RadioService, it.toString()) } }
      }
      // A new ICY title (or one never stamped yet) goes to the SongPlayer, flagged once the stream has
      // been playing for more than 8 s.
      override fun onMetadata(metadata: Metadata) {
        for (entry in (0 until metadata.length()).map(metadata::get)) {
          if (entry is IcyInfo) {
            // Entries without a title are skipped; later entries in the same metadata are still
            // checked.
            val t = entry.title ?: continue
            // Read before set, so an unchanged title is passed on again only while NowTitle.at is
            // still 0.
            val previous = NowTitle.title
            NowTitle.set(t, player.currentMediaItem?.mediaId)
            if (NowTitle.title != previous || NowTitle.at == 0L) {
              // Example: playing since 10 000 ms, a title at 19 000 ms gives 9 000 > 8 000, so it
              // is fresh; at 17 000 ms it is not.
              val fresh = playStartedAt > 0 && System.currentTimeMillis() - playStartedAt > 8_000
              songPlayer.onIcy(t, NowTitle.id, fresh)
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
    val callback = Callback()
    check(songPlayer.canAdvertiseSession())
    val extras = Bundle()
    val sessionExtras = Bundle()
    val noButtons = ImmutableList.of<androidx.media3.session.CommandButton>()
    var sessionActivity: PendingIntent? = null
    if (launch != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) check(launch.isActivity)
      sessionActivity = launch
    }
    val iconSize = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
    // Below O_MR1 the limit is at least 320 dp in pixels, e.g. 640 at density 2.0; later releases
    // use iconSize.
    val maxBitmapSize = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1)
      maxOf(iconSize, resources.displayMetrics.let { d ->
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 320f, d,
        ).toInt()
      }) else iconSize
    val bitmapLoader = CacheBitmapLoader(DataSourceBitmapLoader(
      DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE.get(), DefaultDataSource.Factory(this), null, maxBitmapSize))
    session = MediaLibrarySession.Builder(this, songPlayer, callback).setId("").apply { sessionActivity?.let(::setSessionActivity) }
      .setCustomLayout(noButtons).setMediaButtonPreferences(noButtons).setCommandButtonsForMediaItems(noButtons)
      .setExtras(extras).setSessionExtras(sessionExtras).setBitmapLoader(bitmapLoader)
      .setShowPlayButtonIfPlaybackIsSuppressed(true).setPeriodicPositionUpdateEnabled(true)
      .setLibraryErrorReplicationMode(MediaLibrarySession.LIBRARY_ERROR_REPLICATION_MODE_NON_FATAL).build()
    CarWatcher.start(this)
  }

  override fun onDestroy() {
    CarWatcher.stop()
    // The session goes before the player it wraps; nulling it makes onGetSession return null
    // afterwards.
    session?.release(); session = null; songPlayer.release()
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

  inner class Callback : MediaLibrarySession.Callback {
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
      val playerCommands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
      val sessionCommands = if (session is MediaLibrarySession) MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
      else MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS
      return MediaSession.ConnectionResult.accept(sessionCommands, playerCommands)
    }

    // Items that arrive without a playback configuration are resolved from the station library by
    // media id; anything not found is kept as it is.
    override fun onAddMediaItems(mediaSession: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: List<MediaItem>): ListenableFuture<List<MediaItem>> {
      val resolved = mediaItems.map { item ->
        if (item.localConfiguration != null) item
        else Library.find(this@RadioService, item.mediaId)?.let(Library::item) ?: item
      }
      return Futures.immediateFuture(ImmutableList.copyOf(resolved))
    }

    override fun onGetLibraryRoot(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, params: LibraryParams?) =
      Futures.immediateFuture(run {
        val root = Library.folder("root", "Frecven\u021ba mea")
        LibraryResult.ofItem(root, params)
      })

    override fun onGetChildren(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, parentId: String, page: Int, pageSize: Int, params: LibraryParams?) =
      Futures.immediateFuture(run {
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
        LibraryResult.ofItemList(ImmutableList.copyOf(items), params)
      })

    override fun onGetItem(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, mediaId: String) =
      Futures.immediateFuture(
        Library.find(this@RadioService, mediaId)?.let {
          val item = Library.item(it)
          LibraryResult.ofItem(item, null)
        } ?: LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE),
      )

    // Resume the last played station; fails while nothing has been played yet.
    override fun onPlaybackResumption(mediaSession: MediaSession, controller: MediaSession.ControllerInfo): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
      val pointer = Library.last(this@RadioService)
      if (pointer == null) {
        return Futures.immediateFailedFuture(UnsupportedOperationException("niciun post redat inca"))
      }
      return Futures.immediateFuture(
        MediaSession.MediaItemsWithStartPosition(ImmutableList.of(Library.item(pointer)), 0, C.TIME_UNSET),
      )
    }
  }

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = session
}
