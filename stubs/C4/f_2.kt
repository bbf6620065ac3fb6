// Stands in for React Native's BridgelessReactContext under its shrunk name: y its host; the host's
// React instance (j) gives the Fabric UI manager.
package C4

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.runtime.ReactInstance

class f_2(base: Context, @JvmField val y: Host) : ReactContext(base), I4.h {
    /** The host side the context reads: j the running React instance, or null. */
    class Host(@JvmField var j: ReactInstance?)

    override fun hasActiveReactInstance(): Boolean = y.j != null

    override val fabricUIManager: UIManager?
        get() = y.j?.f
}
