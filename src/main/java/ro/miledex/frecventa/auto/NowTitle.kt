package ro.miledex.frecventa.auto

import java.util.concurrent.CopyOnWriteArraySet

/** Titlul live al stației curente (StreamTitle); ascultătorii sunt
 *  notificați când titlul sau stația se schimbă. */
internal object NowTitle {

    @Volatile var title: String? = null
        private set

    /** Id-ul stației la care se referă [title]. */
    @Volatile var id: Int? = null
        private set
    @Volatile var at: Long = 0
        private set

    private val listeners = CopyOnWriteArraySet<() -> Unit>()

    fun set(newTitle: String?, mediaId: String?) {
        // Ids that are not numeric after the prefix become null.
        val newId = mediaId?.let { it.removePrefix("st:").toIntOrNull() }
        val trimmed = newTitle?.trim()?.takeIf { it.isNotEmpty() }
        // Blank titles count as null, and unchanged title and station return early so listeners
        // fire only on a real change.
        if (trimmed == title && newId == id) return
        title = trimmed
        id = newId
        at = System.currentTimeMillis()
        // A throwing listener is ignored so the rest still run.
        listeners.forEach { runCatching { it() } }
    }

    /** Reset explicit: șterge titlul fără a notifica ascultătorii. */
    fun reset(mediaId: String?) {
        title = null
        id = mediaId?.let { it.removePrefix("st:").toIntOrNull() }
        at = System.currentTimeMillis()
    }

    fun add(l: () -> Unit) { listeners.add(l) }
    fun remove(l: () -> Unit) { listeners.remove(l) }
}
