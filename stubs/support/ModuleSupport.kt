// Stands in for an Expo module's support object over its app context.
package support

import expo.modules.kotlin.AppContext

class ModuleSupport(val appContext: AppContext)
