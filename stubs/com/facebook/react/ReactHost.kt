// Stands in for React Native's ReactHost: the host that starts React with the app's packages and
// hears when the app's activity resumes and pauses.
package com.facebook.react

import android.app.Activity

interface ReactHost {
    fun addReactInstanceEventListener(listener: ReactInstanceEventListener)
    fun start()
    fun onHostResume(activity: Activity?)
    fun onHostPause(activity: Activity?)
}
