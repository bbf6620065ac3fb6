// Stands in for expo-modules-core's Module: the base of an Expo native module, with the host's
// context and sendEvent.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
    lateinit var appContext: AppContext
        internal set

    fun sendEvent(name: String, body: Map<String, Any?>?) = appContext.emit(this, name, body)

    abstract fun definition(): ModuleDefinitionData
}
