// Stand-in for the song-info server: answers GET /songinfo/{stationId}?raw=<raw ICY title> on 127.0.0.1 with
// the song its catalogue holds for that station and title (artist, title, duration_ms, since in epoch
// seconds), or with "song": null for a title it doesn't know.
package songinfo

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class SongInfoServer(private val catalogue: List<Song>) : Closeable {
  class Song(val stationId: Int, val raw: String, val artist: String, val title: String, val durationMs: Long, val since: Long)

  private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
  /** "<stationId> <raw>" of each request the server answered. */
  val requests = CopyOnWriteArrayList<String>()
  val url: String get() = "http://127.0.0.1:${server.address.port}"

  init {
    server.createContext("/songinfo/") { exchange ->
      val id = exchange.requestURI.path.removePrefix("/songinfo/").toIntOrNull()
      val raw = exchange.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("raw=") }
        ?.let { URLDecoder.decode(it.removePrefix("raw="), "UTF-8") }
      requests += "$id $raw"
      val song = catalogue.firstOrNull { it.stationId == id && it.raw == raw }
      val answer = song?.let {
        JSONObject().put("song", it.title).put("artist", it.artist).put("title", it.title)
          .put("duration_ms", it.durationMs).put("since", it.since)
      } ?: JSONObject().put("song", JSONObject.NULL)
      val body = answer.toString().toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json")
      exchange.sendResponseHeaders(200, body.size.toLong())
      exchange.responseBody.use { it.write(body) }
    }
    server.start()
  }

  override fun close() = server.stop(0)
}
