/*
 * Keeps the Android Auto browse library in the app's private SharedPreferences: one library JSON
 * document written by save, a separate last-played station, and an auto-takeover flag. Every read
 * parses the stored string again, so callers see the latest save without any cached state. Station
 * objects from stations, last or find feed item, which turns them into playable MediaItems whose
 * media-id is PREFIX plus the station id; find reverses that mapping. folder builds the browsable
 * parent nodes.
 */
package ro.miledex.frecventa.auto

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import org.json.JSONArray
import org.json.JSONObject

/**
 * Biblioteca din Android Auto — favorite + top și "ultima ascultată",
 * salvate ca JSON în SharedPreferences, plus comutatorul Preluare automată.
 *
 * Chei JSON: favorites/top (listă de stații: id/name/url/tags/favicon/
 * fm_freq/city), titles (titlul fiecărui folder); "last" (aceeași formă, o
 * stație) e salvată separat. Media-id-urile stațiilor sunt "st:<id>";
 * ROOT/FAVORITES/TOP sunt folderele-părinte.
 */
internal object Library {

    const val ROOT = "root"
    const val FAVORITES = "favorites"
    const val TOP = "top"
    private const val PREFIX = "st:"
    private const val PREFS = "radio_auto"

    private fun prefs(ctx: Context) =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * A missing or unparsable string yields an empty object, so every reader falls back to empty
     * lists and titles instead of throwing.
     */
    private fun library(ctx: Context): JSONObject =
        prefs(ctx).getString("library", null)?.let { runCatching { JSONObject(it) }.getOrNull() }
            ?: JSONObject()

    fun save(ctx: Context, json: String) =
        prefs(ctx).edit().putString("library", json).apply()

    fun title(ctx: Context, list: String): String =
        library(ctx).optJSONObject("titles")?.optString(list, "") ?: ""

    /**
     * Entries that are not JSON objects are skipped, and an absent key gives an empty list.
     */
    fun stations(ctx: Context, list: String): List<JSONObject> {
        val arr = library(ctx).optJSONArray(list) ?: JSONArray()
        return (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
    }

    fun last(ctx: Context): JSONObject? =
        prefs(ctx).getString("last", null)?.let { runCatching { JSONObject(it) }.getOrNull() }

    fun saveLast(ctx: Context, stationJson: String) =
        prefs(ctx).edit().putString("last", stationJson).apply()

    /** Comutator "Preluare automată" (implicit pornit). */
    fun autoTakeover(ctx: Context): Boolean =
        prefs(ctx).getBoolean("auto_takeover", true)

    fun setAutoTakeover(ctx: Context, on: Boolean) =
        prefs(ctx).edit().putBoolean("auto_takeover", on).apply()

    /** Rezolvă un media-id de stație, căutând în favorite, top și apoi în ultima ascultată. */
    fun find(ctx: Context, mediaId: String): JSONObject? {
        if (!mediaId.startsWith(PREFIX)) return null
        val id = mediaId.removePrefix(PREFIX)
        // Favorites are searched before top, then the last-played station; ids are compared as
        // strings, so "st:42" matches a stored id of 42.
        return (stations(ctx, FAVORITES) + stations(ctx, TOP))
            .firstOrNull { it.optString("id") == id }
            ?: last(ctx)?.takeIf { it.optString("id") == id }
    }

    /**
     * Null optional fields are written as empty strings, which item treats as absent.
     */
    fun stationJson(
        id: Int, name: String, url: String, tags: String?, favicon: String?,
        fmFreq: String? = null, city: String? = null
    ): String =
        JSONObject()
            .put("id", id).put("name", name).put("url", url)
            .put("tags", tags ?: "").put("favicon", favicon ?: "")
            .put("fm_freq", fmFreq ?: "").put("city", city ?: "")
            .toString()

    /**
     * Folders are marked browsable and not playable, the reverse of item.
     */
    fun folder(id: String, title: String): MediaItem =
        MediaItem.Builder().setMediaId(id).setMediaMetadata(
            MediaMetadata.Builder().setTitle(title).setIsBrowsable(true)
                .setIsPlayable(false).setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS)
                .build()
        ).build()

    fun item(s: JSONObject): MediaItem {
        // Only the first comma-separated tag is kept, trimmed.
        val tag = s.optString("tags").split(",").firstOrNull()?.trim()
            .orEmpty()
        // org.json's optString turns a JSON null into the text "null", so that text is rejected
        // along with empty values.
        val fmFreq = s.optString("fm_freq").takeIf { it.isNotEmpty() && it != "null" }
            ?.plus(" MHz")
        val country = tag.takeIf { it.isNotEmpty() }
        val city = s.optString("city").takeIf { it.isNotEmpty() && it != "null" }
        // For example, fm_freq "98.4", tags "Romania, pop" and city "Cluj" give the subtitle "98.4
        // MHz · Romania · Cluj"; absent parts are dropped.
        val subtitle = listOfNotNull(fmFreq, country, city).joinToString(" · ")
        val md = MediaMetadata.Builder().setTitle(s.optString("name")).setArtist(subtitle)
            .setStation(s.optString("name")).setIsBrowsable(false).setIsPlayable(true)
            .setMediaType(MediaMetadata.MEDIA_TYPE_RADIO_STATION)
            .apply {
                s.optString("favicon").takeIf { it.startsWith("https://") }
                    ?.let { setArtworkUri(Uri.parse(it)) }
            }.build()
        return MediaItem.Builder()
            .setMediaId(PREFIX + s.optString("id"))
            .setUri(s.optString("url"))
            .setMediaMetadata(md).build()
    }
}
