// Stands in for the coroutine body an Expo component launches (a suspend CoroutineScope.() -> Unit
// as a shrunk class with a kind); it runs while the component is not stopped.
package background

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ExpoComponentBlock(
    private val kind: Int,
    private val completion: Continuation<*>?,
    private val component: ExpoComponent,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        check(!component.stopped) { "component stopped" }
        return Unit
    }
}
