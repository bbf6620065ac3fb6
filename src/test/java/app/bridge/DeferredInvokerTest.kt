/*
 * Checks DeferredInvoker, which pairs an integer kind with one argument and yields a result from
 * invoke(), under Robolectric's Android environment. Kind 0 gives a typed array's length, kinds 1
 * and 2 iterators over an array and a set, kind 3 a module's event emitter, kind 5 a component
 * lookup, kind 10 null for a set-up activity, and kind 19 a bundle read back from BundleStorage.
 * Each test builds its own inputs, so no state passes between them.
 */
package app.bridge

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import components.ComponentRequest
import emitter.EventEmitter
import events.EventEmitterRegistry
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.jni.JavaScriptTypedArray
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.BundleStorage

@RunWith(RobolectricTestRunner::class)
class DeferredInvokerTest {
    /**
     * Robolectric's application gives AppContext and BundleStorage a real Context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    class Probe : Module() {
        override fun definition() = ModuleDefinition { Name("Probe") }
    }

    /**
     * Gone is loaded and then taken out of the registry, to reach kind 3's error path.
     */
    class Gone : Module() {
        override fun definition() = ModuleDefinition { Name("Gone") }
    }

    /**
     * Part has a no-argument constructor, so the fallback at kind 5 can produce a fresh instance.
     */
    class Part

    @Test
    fun typedArrayLengthAndIterators() {
        // Three doubles give a length of 3.
        assertEquals(3, DeferredInvoker(0, JavaScriptTypedArray(doubleArrayOf(1.0, 2.0, 3.0))).invoke())
        assertEquals(listOf("a", "b"), (DeferredInvoker(1, arrayOf("a", "b")).invoke() as Iterator<*>).asSequence().toList())
        assertEquals(listOf(1, 2), (DeferredInvoker(2, setOf(1, 2)).invoke() as Iterator<*>).asSequence().toList())
    }

    @Test
    fun eventEmitterOnlyWithTheServiceAndOnlyForRegisteredModules() {
        val appContext = AppContext(context)
        val module = Probe()
        val holder = appContext.load(module)
        // Without an EventEmitterRegistry in the registries map, kind 3 yields null; once one is
        // put there, the emitter it returns is bound to the module's own holder.
        assertNull(DeferredInvoker(3, module).invoke())
        appContext.registries.map[EventEmitterRegistry::class.java] = object : EventEmitterRegistry {}
        val emitter = DeferredInvoker(3, module).invoke() as EventEmitter
        assertTrue(emitter.holder === holder)
        val removed = Gone()
        appContext.load(removed)
        // After this removal only Probe remains, which is why the error message lists [Probe].
        appContext.moduleRegistry.modules.values.removeIf { it.module === removed }
        val e = assertThrows(IllegalArgumentException::class.java) { DeferredInvoker(3, removed).invoke() }
        assertTrue(e.message!!.contains("isn't present in the module registry. Available modules: [Probe]"))
    }

    @Test
    fun componentResolverFallsBackToTheDefaultRegistry() {
        val given = Part()
        assertTrue(DeferredInvoker(5, ComponentRequest(Part::class.java) { given }).invoke() === given)
        // A supplier that returns null leads to a new Part from the default registry instead.
        val fallback = DeferredInvoker(5, ComponentRequest(Part::class.java) { null }).invoke()
        assertTrue(fallback is Part && fallback !== given)
        // A null supplier returns that same fallback object, so the default registry keeps one
        // instance per class.
        assertTrue(DeferredInvoker(5, ComponentRequest(Part::class.java, null)).invoke() === fallback)
    }

    @Test
    fun componentActivityReportsItselfFullyDrawn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertNull(DeferredInvoker(10, activity).invoke())
    }

    @Test
    fun savedBundleIsRestoredBeforeExpiryAndReadOnce() {
        val storage = BundleStorage(context)
        val prefs = storage.preferences as android.content.SharedPreferences
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putString("k", "v") })
        val encoded = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
        parcel.recycle()
        // With the expiry a minute ahead, the bundle is restored, and both keys are cleared, so a
        // second read yields an empty bundle.
        prefs.edit().putString("bundle", encoded).putLong("expire", System.currentTimeMillis() + 60_000).commit()
        assertEquals("v", (DeferredInvoker(19, storage).invoke() as Bundle).getString("k"))
        assertTrue(prefs.all.isEmpty())
        assertTrue((DeferredInvoker(19, storage).invoke() as Bundle).isEmpty)
        // An expired entry yields an empty bundle and is still removed.
        prefs.edit().putString("bundle", encoded).putLong("expire", System.currentTimeMillis() - 1).commit()
        assertTrue((DeferredInvoker(19, storage).invoke() as Bundle).isEmpty)
        assertTrue(prefs.all.isEmpty())
        // A string that fails Base64 decoding makes the read throw, and the stored value is left
        // in place.
        prefs.edit().putString("bundle", "abcde").putLong("expire", Long.MAX_VALUE).commit()
        assertThrows(IllegalArgumentException::class.java) { DeferredInvoker(19, storage).invoke() }
        assertEquals("abcde", prefs.getString("bundle", null))
    }
}
