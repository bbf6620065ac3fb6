package errors

/** The shrinker's failure for a loop over handlers or listeners that can never run (MultiCallback). */
object Unreachable {
    /** A handler where none can exist: names the first one the iterator holds. */
    @JvmStatic
    fun handler(handlers: Iterator<*>): IllegalStateException =
        IllegalStateException("unexpected handler: ${handlers.next()}")
}
