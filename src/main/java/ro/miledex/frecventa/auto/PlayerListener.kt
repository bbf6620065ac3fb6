package ro.miledex.frecventa.auto

import y0.H_2
import y0.Q_2
import y0.W_2

/**
 * Each playback, readiness, playing or item change re-sends the whole state through emitState.
 */
class PlayerListener(private val module: RadioAutoModule) : W_2 {
  override fun onIsPlayingChanged(isPlaying: Boolean) = module.emitState()
  override fun onPlaybackStateChanged(playbackState: Int) = module.emitState()
  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = module.emitState()
  override fun onMediaItemTransition(mediaItem: H_2?, reason: Int) = module.emitState()
  /**
   * Only the name "error" is emitted; the Q_2 error itself is dropped.
   */
  override fun onPlayerError(error: Q_2) = module.emit("error")
}
