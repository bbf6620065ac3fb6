// Stands in for React Native's ReactHostImpl: the host of the new architecture. start() makes the
// React context, takes the native modules and view managers the delegate's packages hand it, and
// tells its listeners (an activity's delegate then shows its component); the activity's resume and
// pause go on to the context; callMethod calls a module's @ReactMethod as JavaScript does (numbers
// arrive as Double, objects as maps, arrays as lists; a Promise parameter comes last).
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.react.uimanager.ViewManager
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArrayList

class ReactHostImpl(
    private val context: Context,
    val delegate: ReactHostDelegate,
    val componentFactory: ComponentFactory,
) : ReactHost {
    private val listeners = CopyOnWriteArrayList<ReactInstanceEventListener>()
    var reactContext: ReactApplicationContext? = null
        private set
    val nativeModules = LinkedHashMap<String, NativeModule>()
    val viewManagers = LinkedHashMap<String, ViewManager<*, *>>()
    /** What JavaScript would receive from a module's event emitter: module name and the arguments. */
    var onEvent: (String, List<Any?>) -> Unit = { _, _ -> }

    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) { listeners += listener }

    override fun start() {
        if (reactContext != null) return
        val ctx = ReactApplicationContext(context)
        for (p in delegate.reactPackages) {
            for (m in p.createNativeModules(ctx)) {
                (m as? ReactContextBaseJavaModule)?.setEventEmitterCallback(Callback { args -> onEvent(m.getName(), args.toList()) })
                nativeModules[m.getName()] = m
            }
            p.createViewManagers(ctx).forEach { viewManagers[it.getName()] = it }
        }
        reactContext = ctx
        listeners.forEach { it.onReactContextInitialized(ctx) }
    }

    fun callMethod(module: String, method: String, vararg args: Any?): ListenableFuture<Any?> {
        val result = SettableFuture.create<Any?>()
        val promise = object : Promise {
            override fun resolve(value: Any?) { result.set(value) }
            override fun reject(code: String?, message: String?, throwable: Throwable?) {
                result.setException(IllegalStateException("$code: $message", throwable))
            }
        }
        try {
            val m = nativeModules[module] ?: error("no native module $module")
            // As in React Native, a module built on a generated spec has its methods looked up in the spec.
            val cls = m.javaClass.let { if (TurboModule::class.java.isAssignableFrom(it.superclass)) it.superclass else it }
            val target = cls.methods.firstOrNull { it.name == method && it.isAnnotationPresent(ReactMethod::class.java) }
                ?: error("$module has no @ReactMethod $method")
            val types = target.parameterTypes
            val takesPromise = types.lastOrNull() == Promise::class.java
            require(args.size == types.size - (if (takesPromise) 1 else 0)) { "$method takes ${types.size} arguments" }
            val converted = args.mapIndexed { i, a -> convert(a, types[i]) } + listOfNotNull(promise.takeIf { takesPromise })
            val value = target.invoke(m, *converted.toTypedArray())
            if (!takesPromise) promise.resolve(value)
        } catch (e: InvocationTargetException) {
            result.setException(e.targetException)
        } catch (e: Exception) {
            result.setException(e)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value is Number && (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType) -> value.toInt()
        value is Map<*, *> && type == ReadableMap::class.java -> ReadableMap(value as Map<String, Any?>)
        value is List<*> && type == ReadableArray::class.java -> ReadableArray(value)
        else -> value
    }

    override fun onHostResume(activity: android.app.Activity?) {
        reactContext?.onHostResume(activity)
    }

    override fun onHostPause(activity: android.app.Activity?) {
        if (activity === b()) reactContext?.onHostPause()
    }

    // The host's current activity (b), its context's, and its running frame timings observer (u), as MultiCallback's tracing listener reads them.
    @JvmField var u: com.facebook.react.devsupport.inspector.FrameTimingsObserver? = null
    fun b(): android.app.Activity? = reactContext?.currentActivity

    companion object {
        @JvmField val y = java.util.concurrent.atomic.AtomicInteger()
    }
}
