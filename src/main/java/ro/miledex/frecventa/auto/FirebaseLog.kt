/*
 * Sends analytics calls to Firebase Analytics only when a FirebaseApp has been initialized. Each
 * call fetches the analytics instance again, and any exception Firebase throws is caught and
 * dropped. Event names, parameter keys and values are cut down to fixed lengths and a few Bundle
 * types before logging.
 */
package ro.miledex.frecventa.auto

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Optional usage-analytics logger. Every call is a no-op unless a [FirebaseApp] has been
 * initialized; failures inside Firebase are swallowed.
 */
object FirebaseLog {

  /**
   * Returns null when no app exists or getInstance throws, and callers then do nothing.
   */
  private fun getAnalytics(ctx: Context): FirebaseAnalytics? {
    if (!available(ctx)) return null
    return runCatching { FirebaseAnalytics.getInstance(ctx) }.getOrNull()
  }

  /**
   * If getApps throws, this counts as unavailable.
   */
  fun available(ctx: Context): Boolean =
      runCatching { FirebaseApp.getApps(ctx).isNotEmpty() }
          .getOrDefault(false)

  fun setUser(
      ctx: Context,
      id: String?,
  ) {
    getAnalytics(ctx)?.let { a ->
      runCatching { a.setUserId(id) }
    }
  }

  fun log(
      ctx: Context,
      name: String,
      params: Map<String, Any?>,
  ) {
    val a = getAnalytics(ctx) ?: return
    // Every character outside letters, digits and underscore becomes "_", so "play-start" becomes
    // "play_start", then the name is cut to 40 characters.
    val safeName = Regex("[^A-Za-z0-9_]").replace(name, "_").take(40)
    val bundle = Bundle()
    // Only the first 25 entries, in the map's iteration order, are kept.
    params.entries.take(25).forEach {
      val key = Regex("[^A-Za-z0-9_]").replace(it.key, "_").take(40)
      // Double and Float are stored as double and other Numbers as long. Booleans become 1 or 0,
      // strings are cut to 100 characters, nulls are skipped, and anything else is stored as its
      // truncated toString.
      when (val v = it.value) {
        is Number -> if (v is Double || v is Float) bundle.putDouble(key, v.toDouble())
        else bundle.putLong(key, v.toLong())
        is Boolean -> bundle.putLong(key, if (v) 1L else 0L)
        is String -> bundle.putString(key, v.take(100))
        null -> {}
        else -> bundle.putString(key, v.toString().take(100))
      }
    }
    runCatching { a.logEvent(safeName, bundle) }
  }

  fun setProperty(
      ctx: Context,
      name: String,
      value: String?,
  ) {
    getAnalytics(ctx)?.let { a ->
      runCatching {
        // The name is cut to 24 characters and the value to 36, while a null value is passed
        // through unchanged.
        a.setUserProperty(name.take(24), value?.let { it.take(36) })
      }
    }
  }
}
