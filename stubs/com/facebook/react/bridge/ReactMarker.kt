// Stands in for React Native's ReactMarker: start-up markers (CONTENT_APPEARED is logged once
// React shows its content) handed to the listeners added.
package com.facebook.react.bridge

import java.util.concurrent.CopyOnWriteArrayList

object ReactMarker {
    fun interface MarkerListener {
        fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int)
    }

    private val listeners = CopyOnWriteArrayList<MarkerListener>()

    @JvmStatic fun addListener(listener: MarkerListener) { listeners.addIfAbsent(listener) }

    @JvmStatic fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int) {
        listeners.forEach { it.logMarker(name, tag, instanceKey) }
    }
}

enum class ReactMarkerConstants { CONTENT_APPEARED }
