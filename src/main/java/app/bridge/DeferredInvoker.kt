/*
 * Defers a set of unrelated actions behind one Function0, where an integer kind picks the branch
 * and the stored value is cast to whatever type that branch expects. A kind paired with a value of
 * the wrong type throws ClassCastException at invoke time, not at construction. Nothing is cached,
 * so each invoke call repeats its branch's work. The longer branches create an event emitter for a
 * module, build a module's JavaScript object inside a trace section, and restore a saved Bundle
 * from SharedPreferences and then wipe it.
 */
package app.bridge

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import arrays.JsArrayWrapper
import background.ExpoComponent
import background.ExpoComponentBlock
import com.facebook.react.modules.appearance.AppearanceModule
import components.ComponentRequest
import components.DefaultComponentRegistry
import emitter.EventEmitter
import events.EventEmitterRegistry
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.ModuleHolder
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.kotlin.jni.JavaScriptTypedArray
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import compat.ActivityReference
import filesystem.bridge.ModuleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import expo.modules.kotlin.modules.Module as ExpoModule
import nativemodules.ModuleContext
import nativemodules.NativeModuleWrapper
import results.ModuleResult
import ro.miledex.frecventa.MainActivity
import ro.miledex.frecventa.MainApplication
import ro.miledex.frecventa.R
import ro.miledex.frecventa.auto.RadioAutoModule
import storage.BundleStorage
import support.ModuleSupport
import tracing.Tracing
import app.adapters.LazyValue
import java.util.Date

/**
 * Kind values 0 through 18 have their own branches, and any other kind falls through to the
 * BundleStorage restore at the end.
 */
class DeferredInvoker(val kind: Int, val value: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // The JavaScript length arrives as a Double and toInt truncates it toward zero, so 3.0
            // becomes 3.
            0 -> ((value as JavaScriptTypedArray).getProperty("length").getDouble()).toInt()
            1 -> (value as Array<*>).iterator()
            2 -> (value as Iterable<*>).iterator()
            // Creates an event emitter only when the registry provides one
            3 -> {
                val module = value as ExpoModule
                val appContext = module.appContext
                val moduleRegistry = appContext.moduleRegistry
                // Any exception from the registry lookup is swallowed and treated as an absent
                // registry, so this branch then returns null instead of failing.
                val eventEmitterRegistry = try {
                    appContext.registries.map[EventEmitterRegistry::class.java]
                } catch (e: Exception) {
                    null
                } as EventEmitterRegistry?
                if (eventEmitterRegistry != null) {
                    // Uses identity (===), so the holder must wrap this exact module instance, not
                    // just an equal one.
                    val moduleHolder = moduleRegistry.modules.values.find { it.module === module }

                    if (moduleHolder == null) {
                        // The message lists every registered module key to help spot a module that
                        // was never registered.
                        throw IllegalArgumentException("Cannot create an event emitter for module ${module::class.java} that isn't present in the module registry. Available modules: [${moduleRegistry.modules.keys.joinToString(", ")}].")
                    }

                    EventEmitter(
                        moduleHolder,
                        eventEmitterRegistry,
                        appContext.contextHolder.reference,
                    )
                } else {
                    null
                }
            }
            4 -> NativeModuleWrapper(value as ModuleContext)
            // Falls back to the default registry when the provider resolves nothing
            5 -> {
                val request = value as ComponentRequest
                request.provider?.let { provider ->
                    provider.resolve(request.componentType)
                }
                    ?: DefaultComponentRegistry.resolve(request.componentType)
            }
            6 -> value as ModuleResult
            7 -> MainApplication.createReactHost(value as MainApplication)
            8 -> View.inflate((value as ActivityReference).activity as MainActivity, R.layout.activity_main, null) as ViewGroup
            9 -> {
                val component = value as ExpoComponent
                // A stopped component launches nothing, but the branch still returns Unit.
                if (!component.stopped) {
                    component.appContext.coroutineScope.launch(
                        block = ExpoComponentBlock(1, null, component) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            // reportFullyDrawn yields no value, so this branch explicitly returns null.
            10 -> {
                (value as ComponentActivity).reportFullyDrawn()
                null
            }
            11 -> AppearanceModule.b(value as AppearanceModule)
            // Returns the stored value unchanged.
            12 -> value
            13 -> ((value as ModuleInfo).lazyValue as LazyValue<*>).get()
            14 -> (value as JsArrayWrapper).length()
            15 -> ModuleSupport((value as ExpoModule).appContext)
            16 -> ExpoBridgeModule.a(value as ExpoBridgeModule)
            // Builds the JS object of the module inside a trace section
            17 -> {
                val holder = value as ModuleHolder
                // The flag is set before building starts and stays true even if building throws.
                holder.decorated = true
                val module = holder.module
                // The section opened here is closed in the finally block, so the trace stays
                // balanced when decoration throws.
                Tracing.beginSection("[ExpoModulesCore] ", Tracing.concat(holder.moduleName(), ".jsObject"))
                val moduleObject: JavaScriptModuleObject
                try {
                    val appContext = module.appContext
                    val runtime = module.runtime
                    val deallocator = runtime.deallocator()
                    val decorators = JSDecoratorsBridgingObject(deallocator)
                    // decorateObject fills the decorators object, and only then are those
                    // decorators applied to the new module object, so these calls must keep this
                    // order.
                    ModuleHolder.decorateObject(holder, decorators, appContext, runtime)
                    moduleObject = JavaScriptModuleObject(deallocator, holder.moduleName())
                    moduleObject.decorate(decorators)
                } finally {
                    Trace.endSection()
                }
                moduleObject
            }
            18 -> RadioAutoModule.emitTitle(value as RadioAutoModule)
            // Restores the saved bundle if it has not expired, then clears the stored state
            else -> {
                val storage = value as BundleStorage
                var bundle = Bundle()
                val preferences = storage.preferences as SharedPreferences
                // Expiry is a millisecond timestamp compared with the current time. A missing key
                // reads as 0 and counts as expired, while an expiry one second in the future still
                // allows the restore.
                if (preferences.getLong("expire", 0L) > Date().time) {
                    val encoded = preferences.getString("bundle", null)
                    if (encoded != null) {
                        // Malformed Base64 makes decode throw, which skips the clearing below and
                        // leaves the stored data in place.
                        val raw = Base64.decode(encoded, Base64.DEFAULT)
                        val parcel = Parcel.obtain()
                        parcel.unmarshall(raw, 0, raw.size)
                        // unmarshall leaves the read position at the end of the data, so it must
                        // be rewound before reading.
                        parcel.setDataPosition(0)
                        // BundleStorage's class loader is used to resolve any Parcelable classes
                        // inside the saved bundle.
                        val restored = parcel.readBundle(BundleStorage::class.java.getClassLoader())
                        // After recycle the parcel goes back to the pool and must not be touched
                        // again.
                        parcel.recycle()
                        if (restored != null) {
                            bundle = restored
                        }
                    }
                }
                // Stored state is cleared whether it was expired, absent or restored, so a saved
                // bundle is returned at most once. commit writes synchronously before the bundle
                // is returned.
                val editor = preferences.edit()
                editor.clear()
                editor.commit()
                bundle
            }
        }
    }
}
