package ro.miledex.frecventa.auto

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.ForwardingAudioSink
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Decorator that turns the PCM buffers the audio renderer hands to the sink into RMS and peak
 * levels and pipes them into [VuMeter]. No DSP is added: samples are read at their current level
 * and only inspected. Forwarding to the wrapped sink is unconditional; a decoding failure here
 * must not be able to mute the radio. PCM_16 and PCM_FLOAT are handled; anything else
 * (passthrough encodings) is silently skipped.
 */
@UnstableApi
class LevelSink(sink: AudioSink) : ForwardingAudioSink(sink) {
  private var encoding = C.ENCODING_INVALID
  private var channels = 2
  /**
   * TIME_END_OF_SOURCE is the sentinel meaning "none yet", so the first buffer after creation,
   * flush or reset is always measured.
   */
  private var lastPtsUs = C.TIME_END_OF_SOURCE

  override fun configure(inputFormat: Format, specifiedBufferSize: Int, outputChannels: IntArray?) {
    encoding = inputFormat.pcmEncoding
    // The value is at least 1, even if the format reports zero channels.
    channels = inputFormat.channelCount.coerceAtLeast(1)
    super.configure(inputFormat, specifiedBufferSize, outputChannels)
  }

  override fun flush() {
    // Levels are cleared on flush and reset so that stale values are not shown after a seek or
    // reconfigure.
    VuMeter.clear()
    lastPtsUs = C.TIME_END_OF_SOURCE
    super.flush()
  }

  override fun reset() {
    VuMeter.clear()
    lastPtsUs = C.TIME_END_OF_SOURCE
    super.reset()
  }

  override fun getCurrentPositionUs(sourceEnded: Boolean): Long {
    val pos = super.getCurrentPositionUs(sourceEnded)
    // The sink's current playback position is passed to VuMeter alongside the levels pushed with
    // each buffer's timestamp.
    VuMeter.position(pos)
    return pos
  }

  override fun handleBuffer(
      buffer: ByteBuffer,
      presentationTimeUs: Long,
      encodedAccessUnitCount: Int,
  ): Boolean {
    // A buffer offered again with the same timestamp, because the sink did not consume all of it,
    // is measured only once.
    if (presentationTimeUs != lastPtsUs) {
      lastPtsUs = presentationTimeUs
      runCatching { measure(buffer, presentationTimeUs) }
    }
    return super.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount)
  }

  private fun measure(buffer: ByteBuffer, pts: Long) {
    // A duplicate keeps the caller's position and limit unchanged for the wrapped sink, and native
    // byte order matches how PCM is laid out in memory.
    val b = buffer.duplicate().order(ByteOrder.nativeOrder())
    var pos = b.position()
    val limit = b.limit()
    var sumSq = 0.0
    var peak = 0f
    var n = 0
    when (encoding) {
      C.ENCODING_PCM_16BIT -> {
        // This bound guarantees two readable bytes. Dividing by 32768 maps -32768 to exactly -1.0.
        while (pos + 1 < limit) {
          val v = b.getShort(pos) / 32768f
          sumSq += v * v
          peak = max(peak, abs(v))
          n++
          pos += 2 * channels // the first 16-bit sample of each frame
        }
      }
      C.ENCODING_PCM_FLOAT -> {
        // This bound guarantees four readable bytes, and each step moves to the next frame's first float.
        while (pos + 3 < limit) {
          val v = b.getFloat(pos)
          sumSq += v * v
          peak = max(peak, abs(v))
          n++
          pos += 4 * channels
        }
      }
      else -> return // passthrough/other encodings: no VU contribution
    }
    // RMS is sqrt(sumSq / n). For example, samples 0.5 and -0.5 give an RMS of 0.5 and a peak of
    // 0.5. Float samples can exceed 1, so the peak is clamped to 1.
    if (n > 0) VuMeter.push(pts, sqrt(sumSq / n).toFloat(), peak.coerceAtMost(1f))
  }
}
