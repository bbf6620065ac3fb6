// Stands in for React Native's ReactPackage: what a package hands the host (native modules, view
// managers, or one module by name).
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()
    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
    fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null
}
