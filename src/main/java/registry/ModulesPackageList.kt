package registry

import expo.modules.kotlin.modules.Module
import lifecycle.LifecycleListener
import ro.miledex.frecventa.auto.RadioAutoModule

/**
 * The app's module registry: the Expo packages that hook into the application's and the React
 * host's lifecycle, and the Expo modules the host loads.
 */
object ModulesPackageList {
    /** An Expo package's hooks: the application's lifecycle listeners and the React host's handlers. */
    interface Package {
        fun createApplicationLifecycleListeners(): List<LifecycleListener> = emptyList()
        fun createReactNativeHostHandlers(): List<Any> = emptyList()
    }

    /** No package of this app hooks into the lifecycle: its one Expo module is RadioAuto. */
    @JvmStatic fun getPackagesList(): List<Package> = emptyList()

    @JvmStatic fun getModulesList(): List<Class<out Module>> = listOf(RadioAutoModule::class.java)
}
