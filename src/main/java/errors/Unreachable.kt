package errors

/** The failure for a branch the start never expects to reach. */
object Unreachable {
    /** A host handler where none can exist: names the first one the iterator holds. */
    @JvmStatic
    fun handler(handlers: Iterator<*>): IllegalStateException =
        IllegalStateException("unexpected React host handler: ${handlers.next()}")
}
