// Stands in for expo-modules-core's Promise: what an async function settles for the JavaScript side.
package expo.modules.kotlin

interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String?, cause: Throwable?)
}
