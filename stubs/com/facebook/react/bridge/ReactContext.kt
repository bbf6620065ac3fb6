// Stands in for React Native's ReactContext: the Android context React runs in; whether a React
// instance is active, and its Fabric UI manager (none here; a bridgeless context has them).
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    open fun hasActiveReactInstance(): Boolean = false

    open val fabricUIManager: UIManager?
        get() = null
}
