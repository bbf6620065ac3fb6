package ro.miledex.frecventa.auto

import android.os.Handler
import android.os.Looper
import androidx.media3.common.FlagSet
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Player care înlocuiește metadatele și progresul stream-ului radio cu piesa curentă,
 * aflată de pe server pornind de la titlul ICY brut.
 */
@UnstableApi
class SongPlayer(private val exo: ExoPlayer) : ForwardingPlayer(exo) {

    /**
     * startWall is wall-clock milliseconds; progress is shown only when both it and durationMs are
     * set.
     */
    class Song(val title: String, val durationMs: Long?, val startWall: Long?)

    private var song: Song? = null
    private var seq = 0
    private val listeners = CopyOnWriteArraySet<Player.Listener>()
    private val main = Handler(Looper.getMainLooper())
    /**
     * One worker thread, so lookups run one at a time in submission order.
     */
    private val io = Executors.newSingleThreadExecutor()

    /** Uită piesa curentă. */
    fun clear() {
        seq++  // invalidează lookup-urile în zbor, la întoarcerea din rețea
        if (song != null) setSong(null)
    }

    /** Primește titlul ICY brut și caută piesa pe server. */
    fun onIcy(raw: String?, stationId: Int?, fresh: Boolean) {
        // The tag is taken before validation, so even an early return makes any pending lookup
        // stale.
        val tag = ++seq
        if (raw.isNullOrBlank() || stationId == null) { setSong(null); return }
        val arrived = System.currentTimeMillis()
        // executor cu un singur fir; răspunsurile depășite sunt ignorate prin seq
        io.execute(SongPlayTask(this, stationId, raw, tag, fresh, arrived))
    }

    /** Cere serverului informațiile despre piesă pentru titlul ICY brut. */
    private fun fetch(stationId: Int, raw: String): JSONObject {
        val encoded = URLEncoder.encode(raw, "UTF-8")
        val c = (URL("$api/songinfo/$stationId?raw=$encoded").openConnection() as HttpURLConnection).apply {
            connectTimeout = 5_000; readTimeout = 8_000
            setRequestProperty("User-Agent", "Frecventa/1.0 (android; +https://radio.example/radio/)")
        }
        return try {
            check(c.responseCode == 200) { "HTTP ${c.responseCode}" }
            JSONObject(c.inputStream.bufferedReader().use { it.readText() })
        } finally { c.disconnect() }
    }

    /**
     * Întoarcerea unui lookup. Răspunsurile depășite (seq schimbat între timp) nu
     * rescriu nimic.
     */
    private fun deliver(tag: Int, data: JSONObject?, raw: String, fresh: Boolean, arrived: Long) {
        if (tag != seq) return
        // A network, HTTP or JSON failure shows the trimmed raw ICY title without progress.
        if (data == null) { setSong(Song(raw.trim(), null, null)); return }  // eroare → ICY brut
        // An explicit null "song" means the server found no track, so the override is dropped.
        if (data.isNull("song")) { setSong(null); return }

        // A missing, null or blank artist leaves the title alone, without the separator.
        val artist = data.takeIf { !it.isNull("artist") }?.optString("artist")?.takeIf { it.isNotBlank() }
        val name = data.optString("title").ifBlank { data.optString("song") }
        val full = if (artist != null) "$artist – $name" else name

        // A zero or negative duration counts as unknown.
        val dur = data.takeIf { !it.isNull("duration_ms") }?.optLong("duration_ms")?.takeIf { it > 0 }
        // fresh: piesa e socotită începută la sosirea blocului ICY; altfel după "since" de la server
        val start = when {
            fresh -> arrived
            // "since" is in seconds. For example, since=1000 gives 1,000,000 + 4,000 = 1,004,000
            // ms.
            !data.isNull("since") -> data.optLong("since") * 1000 + LISTENER_DELAY_MS
            else -> null
        }
        // start mai vechi decât durata piesei (cu 30 s toleranță) → fără moment de start
        val end = if (dur != null && start != null && System.currentTimeMillis() - start > dur + 30_000) null else start
        setSong(Song(full, dur, end))
    }

    private fun songPos(): Long? {
        val s = song ?: return null
        if (!progressKnown(s)) return null
        val d = s.durationMs!!
        // Clamped so progress stays at 0 before the start and at the full duration after the end.
        return (System.currentTimeMillis() - s.startWall!!).coerceIn(0, d)
    }

    private fun progressKnown(s: Song?) = s?.durationMs != null && s.startWall != null

    private fun posInfo(): Player.PositionInfo {
        // This goes through the overridden getter, so it reports the song position when one is
        // known.
        val position = currentPosition
        return Player.PositionInfo(
            null, currentMediaItemIndex, currentMediaItem, null, 0,
            position, position, -1, -1,
        )
    }

    private fun setSong(value: Song?) {
        // Captured before the swap, so the discontinuity carries the positions before and after
        // the change.
        val old = posInfo()
        song = value
        val new = posInfo()
        val pair = Player.Events(
            FlagSet.Builder()
                .addAll(Player.EVENT_MEDIA_METADATA_CHANGED, Player.EVENT_POSITION_DISCONTINUITY).build(),
        )
        val metadata = mediaMetadata
        // Each listener runs inside runCatching, so one that throws does not stop the others.
        for (listener in listeners) runCatching {
            listener.onMediaMetadataChanged(metadata)
            listener.onPositionDiscontinuity(old, new, Player.DISCONTINUITY_REASON_INTERNAL)
            listener.onEvents(this, pair)
        }
    }

    override fun getMediaMetadata(): MediaMetadata {
        val base = super.getMediaMetadata()
        val s = song ?: return base
        // The channel name comes from the media item title, falling back to the stream metadata
        // title.
        val channel = exo.currentMediaItem?.mediaMetadata?.title ?: base.title
        return base.buildUpon().setTitle(s.title).setDisplayTitle(s.title)
            .setArtist(channel).setSubtitle(channel).apply {
                if (progressKnown(s)) setDurationMs(s.durationMs!!)
            }.build()
    }

    // Durata și poziția urmează piesa curentă când sunt cunoscute; altfel pe cele ale stream-ului.
    override fun getDuration() = if (progressKnown(song)) song!!.durationMs!! else super.getDuration()
    override fun getCurrentPosition() = songPos() ?: super.getCurrentPosition()
    override fun getBufferedPosition() = songPos() ?: super.getBufferedPosition()
    override fun getContentDuration() = if (progressKnown(song)) song!!.durationMs!! else super.getContentDuration()
    override fun getContentPosition() = songPos() ?: super.getContentPosition()
    override fun getContentBufferedPosition() = songPos() ?: super.getContentBufferedPosition()

    /**
     * Listeners are tracked here so setSong can notify them directly; the set ignores duplicates.
     */
    override fun addListener(listener: Player.Listener) { super.addListener(listener); listeners.add(listener) }
    override fun removeListener(listener: Player.Listener) { super.removeListener(listener); listeners.remove(listener) }

    /** The worker thread ends with the player. */
    override fun release() { io.shutdown(); super.release() }

    companion object {
        private const val API = "https://radio.example/radio/api"
        /** The song-info server's base address, a setting. */
        var api = API
        /** Decalaj adăugat la momentul de start raportat de server. */
        private const val LISTENER_DELAY_MS = 4_000L

        /** The lookup, on the worker thread ([SongPlayTask] opcode 1); its result goes to the main thread. */
        @JvmStatic fun lookupSongAsync(p: SongPlayer, stationId: Int, raw: String, tag: Int, fresh: Boolean, arrived: Long) {
            p.main.post(SongPlayTask(tag, p, runCatching { p.fetch(stationId, raw) }.getOrNull(), raw, fresh, arrived))
        }

        /** The delivery, on the main thread ([SongPlayTask] opcode 0). */
        @JvmStatic fun postSongResult(tag: Int, p: SongPlayer, data: JSONObject?, raw: String, fresh: Boolean, arrived: Long) =
            p.deliver(tag, data, raw, fresh, arrived)
    }
}
