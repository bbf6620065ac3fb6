package lifecycle

/** The callbacks run on each configuration change the application gets. */
object ListenerRegistry {
    val configurationCallbacks: MutableList<() -> Unit> = java.util.concurrent.CopyOnWriteArrayList()
}
