// Stands in for React Native's ReactInstance: f is its Fabric UI manager.
package com.facebook.react.runtime

import com.facebook.react.fabric.FabricUIManager

class ReactInstance(@JvmField val f: FabricUIManager)
