// Stands in for expo-modules-core's JavaScriptModuleObject: a module's JavaScript object under its
// name; decorate() takes the decorators' functions onto it.
package expo.modules.kotlin.jni

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject

class JavaScriptModuleObject(deallocator: JNIDeallocator, val name: String) {
    val functions = LinkedHashMap<String, (Array<out Any?>) -> Any?>()

    init { deallocator.addReference(this) }

    fun decorate(decorators: JSDecoratorsBridgingObject) { functions.putAll(decorators.functions) }
}
