// Stands in for the AsyncStorage community package's native module (RNCAsyncStorage).
package com.reactnativecommunity.asyncstorage

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class AsyncStorageModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = "RNCAsyncStorage"
}
