/*
 * Returns the non-nullable Boolean KType from Reflection.typeOf when invoked.
 */
package ro.miledex.frecventa.auto

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

object BooleanType : () -> KType {
  override fun invoke(): KType {
    return Reflection.typeOf(Boolean::class.java)
  }
}
