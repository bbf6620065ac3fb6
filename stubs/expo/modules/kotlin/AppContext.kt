// Stands in for expo-modules-core's AppContext: the host that loads Expo modules, hands them the
// Android context and activity, and delivers the events they send to a listener.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import expo.modules.kotlin.modules.Module

class AppContext(val reactContext: Context?) {
    var currentActivity: Activity? = null
    /** What JavaScript would receive: module name, event name, body. */
    var onEvent: (String, String, Map<String, Any?>?) -> Unit = { _, _, _ -> }
    private val holders = LinkedHashMap<String, ModuleHolder>()
    /** The loaded modules, in the order they were loaded. */
    val modules: Collection<ModuleHolder> get() = holders.values

    /** Runs the module's definition, then its OnCreate, and keeps it under its Name. */
    fun load(module: Module): ModuleHolder {
        module.appContext = this
        val holder = ModuleHolder(module, module.definition())
        holders[holder.name] = holder
        holder.definition.onCreate?.invoke()
        return holder
    }

    internal fun emit(module: Module, event: String, body: Map<String, Any?>?) {
        val holder = holders.values.firstOrNull { it.module === module } ?: error("module not loaded")
        require(event in holder.definition.events) { "event $event is not declared by ${holder.name}" }
        onEvent(holder.name, event, body)
    }

    /** Runs each module's OnDestroy and forgets it. */
    fun destroy() {
        holders.values.forEach { it.definition.onDestroy?.invoke() }
        holders.clear()
    }
}
