/*
 * Forwards Media3 player callbacks to the module: every state-related change triggers
 * module.emitState(), while playback errors emit a bare "error" event.
 */
package ro.miledex.frecventa.auto

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerListener(private val module: RadioAutoModule) : Player.Listener {
  /**
   * Each override discards its arguments, so emitState gets no hint of which change fired.
   */
  override fun onIsPlayingChanged(isPlaying: Boolean) = module.emitState()
  override fun onPlaybackStateChanged(playbackState: Int) = module.emitState()
  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = module.emitState()
  override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = module.emitState()
  /**
   * Only the name "error" is emitted; the PlaybackException itself is dropped.
   */
  override fun onPlayerError(error: PlaybackException) = module.emit("error")
}
