// Stands in for expo-modules-core's JNIDeallocator: keeps the native-backed objects made with it
// until it is deallocated.
package expo.modules.kotlin.jni

class JNIDeallocator {
    val objects = mutableListOf<Any>()

    fun addReference(obj: Any) { objects += obj }

    fun deallocate() { objects.clear() }
}
