/*
 * Returns the non-nullable Int KType from Reflection.typeOf when invoked.
 */
package ro.miledex.frecventa.auto

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

object IntType : () -> KType {
  override fun invoke(): KType {
    return Reflection.typeOf(Int::class.java)
  }
}
