// Stands in for Expo's event emitter of one module (KModuleEventEmitterWrapper): the module's
// holder, the legacy emitter service and the React context it sends through.
package emitter

import android.content.Context
import events.EventEmitterRegistry
import expo.modules.kotlin.ModuleHolder

class EventEmitter(val holder: ModuleHolder, val registry: EventEmitterRegistry, val reactContext: Context?)
