// Stands in for expo-modules-core's PromiseImpl, the promise the host hands an async function: it
// settles a Guava future that the JavaScript side waits on.
package expo.modules.kotlin.jni

import com.google.common.util.concurrent.SettableFuture
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException

class PromiseImpl : Promise {
    val future: SettableFuture<Any?> = SettableFuture.create()
    override fun resolve(value: Any?) { future.set(value) }
    override fun reject(code: String, message: String?, cause: Throwable?) {
        future.setException(CodedException(code, message, cause))
    }
}
