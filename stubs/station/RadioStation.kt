// Stand-in for an internet radio station: an HTTP server on 127.0.0.1 that streams silent MPEG-1
// Layer III frames with ICY StreamTitle blocks, as Icecast/Shoutcast stations do (HTTP/1.0, no
// length, a lowercase icy-metaint header when the client asks for metadata). Robolectric has no
// codecs, so registerDecoder() adds one that turns each MP3 frame into a quarter-scale square wave
// (16-bit PCM, RMS and peak 0.25), so that the sound has a level to measure.
package station

import android.media.MediaFormat
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Serves [seconds] of audio per connection; the titles are sent in turn, each for
 * [blocksPerTitle] metadata blocks (one block every [metaInt] bytes, 8192 bytes ≈ 0.5 s).
 */
class RadioStation(
  private val titles: List<String>,
  private val seconds: Int = 30,
  private val blocksPerTitle: Int = 4,
  private val metaInt: Int = 8192,
) : Closeable {
  private val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
  /** First line of each request the station answered. */
  val requests = CopyOnWriteArrayList<String>()
  val url: String get() = "http://127.0.0.1:${socket.localPort}/stream"

  init {
    thread(isDaemon = true, name = "radio-station") {
      while (!socket.isClosed) {
        val client = try { socket.accept() } catch (e: Exception) { break }
        thread(isDaemon = true) { serve(client) }
      }
    }
  }

  private fun serve(client: Socket) = client.use { c ->
    val reader = c.getInputStream().bufferedReader(Charsets.ISO_8859_1)
    val head = generateSequence { reader.readLine() }.takeWhile { it.isNotEmpty() }.toList()
    requests += head.firstOrNull().orEmpty()
    val icy = head.any { it.lowercase().replace(" ", "") == "icy-metadata:1" }
    val response = buildString {
      append("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-name: Stand-in FM\r\n")
      if (icy) append("icy-metaint: $metaInt\r\n")
      append("\r\n")
    }
    runCatching {
      val out = c.getOutputStream()
      out.write(response.toByteArray())
      out.write(if (icy) withMetadata(audio()) else audio())
      out.flush()
    }
  }

  /** 128 kb/s at 44.1 kHz: 417-byte frames, about 38 a second. */
  private fun audio(): ByteArray {
    val frame = ByteArray(FRAME_BYTES).also {
      it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x00
    }
    return ByteArrayOutputStream().apply { repeat(seconds * 38) { write(frame) } }.toByteArray()
  }

  private fun withMetadata(audio: ByteArray): ByteArray {
    val body = ByteArrayOutputStream()
    var pos = 0
    var block = 0
    while (pos < audio.size) {
      val n = minOf(metaInt, audio.size - pos)
      body.write(audio, pos, n); pos += n
      if (n == metaInt) body.write(metadataBlock(titles[minOf(block++ / blocksPerTitle, titles.size - 1)]))
    }
    return body.toByteArray()
  }

  private fun metadataBlock(title: String): ByteArray {
    val text = "StreamTitle='$title';".toByteArray(Charsets.UTF_8)
    val length = (text.size + 15) / 16
    return ByteArray(1 + length * 16).also { it[0] = length.toByte(); text.copyInto(it, 1) }
  }

  override fun close() = socket.close()

  companion object {
    private const val FRAME_BYTES = 417
    /** PCM out of one MP3 frame: 1152 stereo 16-bit samples. */
    private const val PCM_BYTES = 1152 * 2 * 2
    private const val DECODER = "stand-in.decoder.audio.mpeg"

    private val PCM = ByteArray(PCM_BYTES).also { pcm ->
      java.nio.ByteBuffer.wrap(pcm).order(java.nio.ByteOrder.nativeOrder()).asShortBuffer()
        .let { b -> for (i in 0 until b.capacity()) b.put(i, if (i / 2 % 2 == 0) 8192 else -8192) }
    }

    /** Adds an audio/mpeg decoder to Robolectric's codec list; each input frame becomes [PCM]. */
    fun registerDecoder() {
      val format = MediaFormat().apply {
        setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG)
        setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2)
        setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100)
      }
      ShadowMediaCodecList.addCodec(
        MediaCodecInfoBuilder.newBuilder().setName(DECODER).setIsEncoder(false)
          .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
          .build(),
      )
      ShadowMediaCodec.addDecoder(DECODER, ShadowMediaCodec.CodecConfig(8192, PCM_BYTES) { input, output ->
        if (input.hasRemaining()) {
          input.position(input.limit())
          output.put(PCM)
        }
      })
    }
  }
}
