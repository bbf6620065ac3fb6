// Stands in for React Native's ReadableMap: a JavaScript object handed to or from native code.
package com.facebook.react.bridge

class ReadableMap(private val values: Map<String, Any?>) {
    fun toHashMap(): HashMap<String, Any?> = HashMap(values)
    override fun toString() = values.toString()
}
