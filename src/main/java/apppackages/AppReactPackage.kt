package apppackages

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import expo.modules.kotlin.AppContext
import registry.ModulesPackageList

/**
 * The Expo modules' package: its native module holds the Expo host, which loads each module of
 * [ModulesPackageList] and hands their events on to JavaScript.
 */
class AppReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(ExpoModules(reactContext))

    class ExpoModules(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
        val appContext = AppContext(reactContext)

        init {
            appContext.onEvent = { module, event, body -> mEventEmitterCallback?.invoke(module, event, body) }
            for (module in ModulesPackageList.getModulesList()) {
                appContext.load(module.getDeclaredConstructor().newInstance())
            }
        }

        override fun getName() = "NativeUnimoduleProxy"
    }
}
