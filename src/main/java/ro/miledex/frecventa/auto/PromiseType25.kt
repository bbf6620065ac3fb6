/*
 * Returns the non-nullable KType for the Expo Promise class from Reflection.typeOf when invoked.
 */
package ro.miledex.frecventa.auto

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import expo.modules.kotlin.Promise

object PromiseType25 : () -> KType {
  override fun invoke(): KType {
    return Reflection.typeOf(Promise::class.java)
  }
}
