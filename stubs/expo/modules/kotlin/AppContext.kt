// Stands in for expo-modules-core's AppContext: the host that loads Expo modules, hands them the
// Android context and the activity in front (its React context's), and delivers the events they
// send to a listener. moduleRegistry holds the loaded modules by name, registries the legacy
// services by class, contextHolder the React context; coroutineScope and runtime serve the
// modules' background work and JavaScript side.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.runtime.RuntimeContext
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppContext(val reactContext: Context?) {
    /** The activity in front, as the React context has it from the host. */
    val currentActivity: Activity? get() = (reactContext as? ReactContext)?.currentActivity
    /** What JavaScript would receive: module name, event name, body. */
    var onEvent: (String, String, Map<String, Any?>?) -> Unit = { _, _, _ -> }
    val moduleRegistry = ModuleRegistry()
    private val holders get() = moduleRegistry.modules
    val registries = Registries()
    val contextHolder = ContextHolder(WeakReference(reactContext))
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val runtime = RuntimeContext()

    class ModuleRegistry {
        val modules = LinkedHashMap<String, ModuleHolder>()
    }

    class Registries {
        val map = HashMap<Class<*>, Any>()
    }

    class ContextHolder(private val ref: WeakReference<Context?>) {
        val reference: Context? get() = ref.get()
    }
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
