package delegate

import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext

/** Hands the React host's instance events on to the module packages' host handlers. */
class ReactHostListener(private val handlers: List<Any>) : ReactInstanceEventListener {
    override fun onReactContextInitialized(context: ReactContext) {
        for (handler in handlers) {
            (handler as? ReactInstanceEventListener)?.onReactContextInitialized(context)
        }
    }
}
