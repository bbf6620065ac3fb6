// Stands in for React Native's ReactContext: the Android context React runs in; whether a React
// instance is active, and its Fabric UI manager (none here; a bridgeless context has them); the
// activity in front, as the host hands on its resume and pause.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    open fun hasActiveReactInstance(): Boolean = false

    open val fabricUIManager: UIManager?
        get() = null

    var currentActivity: Activity? = null
        private set

    fun onHostResume(activity: Activity?) { currentActivity = activity }

    fun onHostPause() { currentActivity = null }
}
