/*
 * Sets up the app process and hands out a single React Native host. At startup it picks a build
 * channel, loads native libraries, applies the feature-flag set for that channel and turns on the
 * new architecture and edge-to-edge. The lifecycle listeners from the module packages are
 * collected once and cached in LifecycleListenerHolder. Both onCreate and onConfigurationChanged
 * then fan their events out to that shared list. createReactHost builds the host once, tells the
 * host handlers before and after it is built, and keeps the result in ReactHostHolder for later
 * calls.
 */
package ro.miledex.frecventa

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import apppackages.AppReactPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import com.horcrux.svg.SvgPackage
import config.AppConfig
import config.AppFeatures
import delegate.AppReactHostDelegate
import delegate.ExtraReactPackage
import delegate.ReactHostHandler
import delegate.ReactHostListener
import flags.ReactFlagDefaults
import flags.ReactFlagOverride
import host.ReactHostHolder
import java.io.IOException
import java.lang.ref.WeakReference
import lifecycle.LifecycleListener
import app.solsara.TelnoTecReactPackage
import listeners.LifecycleListenerHolder
import registry.ModulesPackageList
import release.AppBuildChannel
import rnpackages.ReactNativeHostPackage

class MainApplication : Application(), ReactApplication {

  /**
   * The getter always throws, so code that needs a host has to go through reactHost.
   */
  override val reactNativeHost: ReactNativeHost
    get() = throw RuntimeException("You should not use ReactNativeHost directly in the New Architecture")

  /**
   * The host is built on first access, and createReactHost returns any instance already held in
   * ReactHostHolder.
   */
  override val reactHost: ReactHost by lazy { createReactHost(this) }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // If onCreate has not filled the holder yet, the list is built here the same way. Whichever
    // call runs first fills it, and later calls reuse it.
    var listeners = LifecycleListenerHolder.listeners
    if (listeners == null) {
      val created = ArrayList<LifecycleListener>()
      for (modulePackage in ModulesPackageList.getPackagesList()) {
        created.addAll(modulePackage.createApplicationLifecycleListeners())
      }
      LifecycleListenerHolder.listeners = created
      listeners = created
    }
    for (listener in listeners) {
      listener.onConfigurationChanged(newConfig)
    }
  }

  override fun onCreate() {
    super.onCreate()
    this.apply {
      val channel =
          try {
            // "stable".uppercase() gives "STABLE", so this resolves to AppBuildChannel.STABLE.
            AppBuildChannel.valueOf("stable".uppercase())
          } catch (e: IllegalArgumentException) {
            AppBuildChannel.STABLE
          }
      AppConfig.channel = channel
      try {
        // Native libraries are loaded before the flag override below, which goes through native
        // interop. An IOException is rethrown unchecked, so a load failure stops startup.
        SoLoader.init(this, OpenSourceMergedSoMapping)
      } catch (e: IOException) {
        throw RuntimeException(e)
      }
      // The channel's ordinal picks the flag source: 0 uses the defaults, while 1 and 2 use an
      // override built with 0 or 1. Any other ordinal throws.
      when (AppConfig.channel.ordinal) {
        0 -> ReactNativeFeatureFlagsCxxInterop.override(ReactFlagDefaults(0))
        1 -> ReactNativeFeatureFlagsCxxInterop.override(ReactFlagOverride(0))
        2 -> ReactNativeFeatureFlagsCxxInterop.override(ReactFlagOverride(1))
        else -> throw NoWhenBranchMatchedException()
      }
      // MainActivity's delegate reads this flag when it is created, so it must be set during
      // application startup.
      AppConfig.newArchitectureEnabled = true
      AppFeatures.init()
      setEdgeToEdgeFeatureFlagOn()
    }
    var listeners = LifecycleListenerHolder.listeners
    if (listeners == null) {
      val created = ArrayList<LifecycleListener>()
      for (modulePackage in ModulesPackageList.getPackagesList()) {
        created.addAll(modulePackage.createApplicationLifecycleListeners())
      }
      LifecycleListenerHolder.listeners = created
      listeners = created
    }
    for (listener in listeners) {
      // Each cached listener receives onCreate with this application.
      listener.onCreate(this)
    }
  }

  companion object {
    fun createReactHost(application: MainApplication): ReactHost {
      val context: Context = application.applicationContext
      // Packages are handed to the host delegate in this order.
      val packages: List<ReactPackage> = ArrayList(
          listOf(
              ReactNativeHostPackage(),
              TelnoTecReactPackage(2),
              AppReactPackage(),
              ExtraReactPackage(),
              TelnoTecReactPackage(3),
              SvgPackage(),
              TelnoTecReactPackage(0),
              TelnoTecReactPackage(1),
          )
      )

      // The host is built only when the holder is empty. Otherwise the cached instance is
      // returned, whatever application is passed.
      if (ReactHostHolder.instance == null) {
        // The handlers are typed as Any. Only those that are ReactHostHandler receive the before
        // and after callbacks, but the whole list goes to the delegate and to the instance
        // listener.
        val pluginHandlers = ArrayList<Any>()
        for (modulePackage in ModulesPackageList.getPackagesList()) {
          pluginHandlers.addAll(modulePackage.createReactNativeHostHandlers())
        }

        // The context is held through a WeakReference, so the delegate does not keep it reachable.
        val delegate =
            AppReactHostDelegate(
                WeakReference(context),
                packages,
                ".expo/.virtual-metro-entry",
                "index.android.bundle",
                pluginHandlers,
            )
        val componentFactory = ComponentFactory()
        // The registry is filled before the factory is passed to ReactHostImpl.
        DefaultComponentsRegistry.register(componentFactory)
        // The host handlers are told before and after the host is built.
        val beforeCreate = pluginHandlers.iterator()
        while (beforeCreate.hasNext()) {
          (beforeCreate.next() as? ReactHostHandler)?.onWillCreateReactHost()
        }
        val instance = ReactHostImpl(context, delegate, componentFactory)
        val afterCreate = pluginHandlers.iterator()
        while (afterCreate.hasNext()) {
          (afterCreate.next() as? ReactHostHandler)?.onDidCreateReactHost(instance)
        }
        val listener = ReactHostListener(pluginHandlers)
        instance.addReactInstanceEventListener(listener)
        // Caching the instance makes every later call return this same host.
        ReactHostHolder.instance = instance
      }
      // The non-null assertion holds because the branch above assigns the holder whenever it was
      // null.
      return ReactHostHolder.instance!!
    }
  }
}
