// Stands in for the safe-area community package's native module (RNCSafeAreaContext).
package com.th3rdwave.safeareacontext

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = "RNCSafeAreaContext")
class SafeAreaContextModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = "RNCSafeAreaContext"
}
