// Stands in for React Native's Callback: a JavaScript function called from native code.
package com.facebook.react.bridge

fun interface Callback {
    fun invoke(vararg args: Any?)
}
