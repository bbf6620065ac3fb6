// Stands in for expo-modules-core's module definition DSL: ModuleDefinition { Name, Events,
// OnCreate, OnDestroy, Function, AsyncFunction } builds what the host (AppContext) runs.
package expo.modules.kotlin.modules

import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Suppress("FunctionName")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder(this).apply(block).build()

/** [types] null: a compiled body that takes the raw argument array. */
class FunctionDefinition(
    val name: String,
    val async: Boolean,
    val types: List<KType>?,
    val body: (Array<out Any?>) -> Any?,
)

class ModuleDefinitionData(
    val name: String,
    val events: List<String>,
    val onCreate: (() -> Unit)?,
    val onDestroy: (() -> Unit)?,
    val functions: Map<String, FunctionDefinition>,
)

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder(val module: Module) {
    private var name: String = module.javaClass.simpleName
    private val events = mutableListOf<String>()
    private var onCreate: (() -> Unit)? = null
    private var onDestroy: (() -> Unit)? = null
    private val functions = LinkedHashMap<String, FunctionDefinition>()

    fun Name(name: String) { this.name = name }
    fun Events(vararg names: String) { events += names }
    fun OnCreate(body: () -> Unit) { onCreate = body }
    fun OnDestroy(body: () -> Unit) { onDestroy = body }

    fun add(name: String, async: Boolean, types: List<KType>?, body: (Array<out Any?>) -> Any?) {
        functions[name] = FunctionDefinition(name, async, types, body)
    }

    /** A sync function (a lambda or its compiled form): it gets the arguments as JavaScript sent them. */
    fun Function(name: String, body: (Array<out Any?>) -> Any?) = add(name, false, null, body)

    fun AsyncFunction(name: String, body: () -> Any?) = add(name, true, emptyList()) { body() }

    // Arguments are only cast here, not converted, and their count goes unchecked in this stub,
    // unlike expo-modules-core, which converts each argument by its declared type and rejects a
    // call with the wrong number of arguments.
    inline fun <reified R, reified P0> AsyncFunction(name: String, crossinline body: (P0) -> R) =
        add(name, true, listOf(typeOf<P0>())) { a -> body(a[0] as P0) }

    inline fun <reified R, reified P0, reified P1> AsyncFunction(name: String, crossinline body: (P0, P1) -> R) =
        add(name, true, listOf(typeOf<P0>(), typeOf<P1>())) { a -> body(a[0] as P0, a[1] as P1) }

    inline fun <reified R, reified P0, reified P1, reified P2> AsyncFunction(
        name: String,
        crossinline body: (P0, P1, P2) -> R,
    ) = add(name, true, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>())) { a -> body(a[0] as P0, a[1] as P1, a[2] as P2) }

    inline fun <reified R, reified P0, reified P1, reified P2, reified P3, reified P4, reified P5, reified P6> AsyncFunction(
        name: String,
        crossinline body: (P0, P1, P2, P3, P4, P5, P6) -> R,
    ) = add(name, true, listOf(typeOf<P0>(), typeOf<P1>(), typeOf<P2>(), typeOf<P3>(), typeOf<P4>(), typeOf<P5>(), typeOf<P6>())) { a ->
        body(a[0] as P0, a[1] as P1, a[2] as P2, a[3] as P3, a[4] as P4, a[5] as P5, a[6] as P6)
    }

    fun build() = ModuleDefinitionData(name, events.toList(), onCreate, onDestroy, functions.toMap())
}
