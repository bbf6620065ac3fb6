// Stands in for React Native's ReactSoftExceptionLogger: soft exceptions are logged, not thrown.
package com.facebook.react.bridge

import android.util.Log

object ReactSoftExceptionLogger {
    @JvmStatic
    fun logSoftException(category: String, cause: Throwable) {
        Log.w(category, cause.message, cause)
    }
}
