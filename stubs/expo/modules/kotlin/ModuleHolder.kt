// Stands in for expo-modules-core's ModuleHolder: calls a loaded module's functions by name as the
// JavaScript side does, converting JavaScript values (numbers arrive as Double) to the declared
// argument types. decorated tells that its JavaScript object was made; decorateObject puts its
// functions on the decorators of that object.
package expo.modules.kotlin

import com.google.common.util.concurrent.ListenableFuture
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.jni.PromiseImpl
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import expo.modules.kotlin.runtime.RuntimeContext
import expo.modules.kotlin.modules.FunctionDefinition
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData
import kotlin.reflect.KClass
import kotlin.reflect.KType

class ModuleHolder(val module: Module, val definition: ModuleDefinitionData) {
    val name: String get() = definition.name
    var decorated = false

    fun moduleName(): String = name

    companion object {
        @JvmStatic
        fun decorateObject(holder: ModuleHolder, decorators: JSDecoratorsBridgingObject, appContext: AppContext, runtime: RuntimeContext) {
            holder.definition.functions.values.forEach { f -> decorators.registerFunction(f.name) { args -> f.body(args) } }
        }
    }

    /** A Function: its value, or the exception JavaScript would see thrown. */
    fun callSync(function: String, vararg args: Any?): Any? {
        val f = find(function, false)
        return f.body(convert(f, args))
    }

    /** An AsyncFunction: settled by its promise if it takes one, else by its return value. */
    fun call(function: String, vararg args: Any?): ListenableFuture<Any?> {
        val promise = PromiseImpl()
        try {
            val f = find(function, true)
            val takesPromise = f.types?.lastOrNull()?.classifier == Promise::class
            val value = f.body(convert(f, if (takesPromise) arrayOf(*args, promise) else args))
            if (!takesPromise) promise.resolve(value.takeUnless { it == Unit })
        } catch (e: Throwable) {
            promise.reject((e as? CodedException)?.code ?: "ERR_FUNCTION_CALL", e.message, e)
        }
        return promise.future
    }

    private fun find(function: String, async: Boolean): FunctionDefinition =
        definition.functions[function]?.takeIf { it.async == async }
            ?: throw CodedException("ERR_NO_FUNCTION", "$name has no ${if (async) "async " else ""}function $function", null)

    private fun convert(f: FunctionDefinition, args: Array<out Any?>): Array<Any?> {
        if (f.types != null && args.size != f.types.size) {
            throw CodedException("ERR_ARGUMENTS", "${f.name} takes ${f.types.size} arguments, got ${args.size}", null)
        }
        return Array(args.size) { i -> f.types?.let { convert(args[i], it[i]) } ?: args[i] }
    }

    private fun convert(value: Any?, type: KType): Any? {
        if (value == null) {
            if (type.isMarkedNullable) return null
            throw CodedException("ERR_ARGUMENT_CAST", "null given for $type", null)
        }
        return when (val k = type.classifier as KClass<*>) {
            Int::class -> (value as Number).toInt()
            Double::class -> (value as Number).toDouble()
            else -> k.javaObjectType.cast(value)
        }
    }
}
