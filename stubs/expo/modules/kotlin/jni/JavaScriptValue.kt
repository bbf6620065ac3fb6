// Stands in for expo-modules-core's JavaScriptValue: a JavaScript value read from native code.
package expo.modules.kotlin.jni

class JavaScriptValue(private val value: Any?) {
    fun getDouble(): Double = (value as Number).toDouble()
}
