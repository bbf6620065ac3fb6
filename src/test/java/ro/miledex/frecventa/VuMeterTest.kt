/*
 * Checks that LevelSink measures the PCM it forwards and hands the result to VuMeter, and that
 * VuMeter reports a pair of levels for a window at the playback position. The first test drives
 * LevelSink over a proxy AudioSink in the order configure, handleBuffer, getCurrentPositionUs, and
 * then flush. The second pushes timed pairs into VuMeter directly and sets a position. VuMeter is
 * shared static state, so it is cleared before each test.
 */
package ro.miledex.frecventa

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.audio.AudioSink
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.miledex.frecventa.auto.LevelSink
import ro.miledex.frecventa.auto.VuMeter

/** LevelSink's measuring of PCM buffers and VuMeter's windows. */
@RunWith(RobolectricTestRunner::class)
class VuMeterTest {
  /**
   * The reading of an empty meter. Checks against it use a delta of 0.0, so both values must be
   * exactly zero.
   */
  private val none = doubleArrayOf(0.0, 0.0)

  /**
   * VuMeter keeps its levels between tests, so each test starts from an empty meter.
   */
  @Before fun clear() = VuMeter.clear()

  @Test fun levelSinkMeasuresFloatAnd16BitPcmUntilAFlush() {
    // The sink LevelSink forwards to: accepts every buffer, at position 0.
    val wrapped = Proxy.newProxyInstance(AudioSink::class.java.classLoader, arrayOf(AudioSink::class.java)) { _, m, _ ->
      when (m.returnType) { java.lang.Boolean.TYPE -> true; java.lang.Long.TYPE -> 0L; else -> null }
    } as AudioSink
    val sink = LevelSink(wrapped)
    fun format(encoding: Int) = Format.Builder().setSampleMimeType(MimeTypes.AUDIO_RAW).setPcmEncoding(encoding)
      .setChannelCount(2).setSampleRate(44_100).build()
    // These are two interleaved stereo frames of 0.5 and -0.5. Native order matches the order
    // asFloatBuffer writes with.
    val floats = ByteBuffer.allocate(16).order(ByteOrder.nativeOrder())
    floats.asFloatBuffer().put(floatArrayOf(0.5f, 0.5f, -0.5f, -0.5f))
    sink.configure(format(C.ENCODING_PCM_FLOAT), 0, null)
    sink.handleBuffer(floats, 0, 1)
    // The position is read before the level is checked, because the level is reported at the
    // playback position.
    sink.getCurrentPositionUs(false)
    assertArrayEquals(doubleArrayOf(0.5, 0.5), VuMeter.level(), 1e-6)
    // A flush empties the meter, so the level drops back to exact zero.
    sink.flush()
    assertArrayEquals(none, VuMeter.level(), 0.0)
    val shorts = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
    // The frames hold 8192 and -16384, which are a quarter and a half of the 16-bit full scale of
    // 32768.
    shorts.asShortBuffer().put(shortArrayOf(8192, 0, -16384, 0))
    sink.configure(format(C.ENCODING_PCM_16BIT), 0, null)
    sink.handleBuffer(shorts, 0, 1)
    sink.getCurrentPositionUs(false)
    // The expected pair works out as sqrt((0.25² + 0.5²) / 2) ≈ 0.395, then the largest magnitude,
    // 0.5.
    assertArrayEquals(doubleArrayOf(Math.sqrt((0.0625 + 0.25) / 2), 0.5), VuMeter.level(), 1e-6)
  }

  @Test fun levelIsTheLast50msAtThePositionUntilThePositionIs400msOld() {
    assertArrayEquals(none, VuMeter.level(), 0.0)
    VuMeter.push(0, 0.9f, 0.9f)
    VuMeter.push(30_000, 0.3f, 0.4f)
    VuMeter.push(60_000, 0.4f, 0.5f)
    VuMeter.push(90_000, 1f, 1f)
    // At 70 ms the 50 ms window is 20–70 ms. It holds only the pushes at 30 and 60 ms, so the
    // expected pair is sqrt((0.3² + 0.4²) / 2) ≈ 0.354, then the larger of 0.4 and 0.5.
    VuMeter.position(70_000)
    assertArrayEquals(doubleArrayOf(Math.sqrt((0.09 + 0.16) / 2), 0.5), VuMeter.level(), 1e-6)
    // Sleeping past 400 ms makes the last position too old, so the meter reads zero again.
    Thread.sleep(450)
    assertArrayEquals(none, VuMeter.level(), 0.0)
  }
}
