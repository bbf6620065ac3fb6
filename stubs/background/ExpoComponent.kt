// Stands in for an Expo component that runs work on its app context's coroutine scope until it is
// stopped.
package background

import expo.modules.kotlin.AppContext

class ExpoComponent(val appContext: AppContext) {
    @Volatile
    var stopped = false
}
