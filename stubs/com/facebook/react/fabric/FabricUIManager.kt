// Stands in for React Native's FabricUIManager: the UI manager of the new architecture and its event dispatcher.
package com.facebook.react.fabric

import com.facebook.react.bridge.UIManager
import com.facebook.react.uimanager.events.EventDispatcher

class FabricUIManager(val eventDispatcher: EventDispatcher) : UIManager
