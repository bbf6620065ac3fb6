// Stands in for React Native's ReadableArray: a JavaScript array handed to native code.
package com.facebook.react.bridge

class ReadableArray(private val values: List<Any?>) {
    fun size(): Int = values.size
    fun getDouble(index: Int): Double = (values[index] as Number).toDouble()
    fun toArrayList(): ArrayList<Any?> = ArrayList(values)
    override fun toString() = values.toString()
}
