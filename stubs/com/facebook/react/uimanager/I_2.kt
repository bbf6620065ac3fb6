// Stands in for React Native's ThemedReactContext under its shrunk name: y the application's React
// context, z the surface id; whether an instance is active, and its Fabric UI manager, are y's.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UIManager

class I_2(@JvmField val y: ReactContext, base: Context, @JvmField val z: Int) : ReactContext(base) {
    override fun hasActiveReactInstance(): Boolean = y.hasActiveReactInstance()

    override val fabricUIManager: UIManager?
        get() = y.fabricUIManager
}
