// Stands in for React Native's ThemedReactContext under its shrunk name: y the application's React
// context, z the surface id.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactContext

class I_2(@JvmField val y: ReactContext, base: Context, @JvmField val z: Int) : ReactContext(base)
