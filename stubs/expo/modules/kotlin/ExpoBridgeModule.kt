// Stands in for expo-modules-core's ExpoBridgeModule: the React Native module that holds the
// Expo app context; a(module) hands on that context.
package expo.modules.kotlin

class ExpoBridgeModule(val appContext: AppContext) {
    companion object {
        @JvmStatic
        fun a(module: ExpoBridgeModule): AppContext = module.appContext
    }
}
