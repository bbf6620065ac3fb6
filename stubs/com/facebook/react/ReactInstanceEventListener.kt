// Stands in for React Native's ReactInstanceEventListener: told when the host's React context is up.
package com.facebook.react

import com.facebook.react.bridge.ReactContext

interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}
