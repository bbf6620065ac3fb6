package listeners

import lifecycle.LifecycleListener

/** The module packages' lifecycle listeners, built once by whichever application callback runs first. */
object LifecycleListenerHolder {
    var listeners: List<LifecycleListener>? = null
}
