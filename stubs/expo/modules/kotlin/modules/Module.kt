// Stands in for expo-modules-core's Module: the base of an Expo native module, with the host's
// context, its JavaScript runtime and sendEvent.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.runtime.RuntimeContext

abstract class Module {
    lateinit var appContext: AppContext
        internal set

    val runtime: RuntimeContext get() = appContext.runtime

    fun sendEvent(name: String, body: Map<String, Any?>?) = appContext.emit(this, name, body)

    abstract fun definition(): ModuleDefinitionData
}
