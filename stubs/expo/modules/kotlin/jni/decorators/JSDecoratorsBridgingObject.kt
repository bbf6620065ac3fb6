// Stands in for expo-modules-core's JSDecoratorsBridgingObject: collects the functions that will
// decorate a module's JavaScript object.
package expo.modules.kotlin.jni.decorators

import expo.modules.kotlin.jni.JNIDeallocator

class JSDecoratorsBridgingObject(deallocator: JNIDeallocator) {
    val functions = LinkedHashMap<String, (Array<out Any?>) -> Any?>()

    init { deallocator.addReference(this) }

    fun registerFunction(name: String, body: (Array<out Any?>) -> Any?) { functions[name] = body }
}
