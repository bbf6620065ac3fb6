// Stands in for expo-modules-core's RuntimeContext: the JavaScript runtime side of an app context;
// deallocator() is its JNIDeallocator.
package expo.modules.kotlin.runtime

import expo.modules.kotlin.jni.JNIDeallocator

class RuntimeContext {
    private val deallocator = JNIDeallocator()

    fun deallocator(): JNIDeallocator = deallocator
}
