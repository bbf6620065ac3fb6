// Stands in for React Native's ReactHost: the host that starts React with the app's packages.
package com.facebook.react

interface ReactHost {
    fun addReactInstanceEventListener(listener: ReactInstanceEventListener)
    fun start()
}
