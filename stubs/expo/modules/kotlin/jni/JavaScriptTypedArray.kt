// Stands in for expo-modules-core's JavaScriptTypedArray: a JavaScript typed array over its
// elements; getProperty reads a property as JavaScript does ("length" is the element count,
// a number index an element, anything else undefined).
package expo.modules.kotlin.jni

class JavaScriptTypedArray(private val elements: DoubleArray) {
    fun getProperty(name: String): JavaScriptValue = JavaScriptValue(
        when {
            name == "length" -> elements.size.toDouble()
            name.toIntOrNull() in elements.indices -> elements[name.toInt()]
            else -> null
        }
    )
}
