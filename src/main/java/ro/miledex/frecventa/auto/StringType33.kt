/*
 * Returns the non-nullable String KType from Reflection.typeOf when invoked.
 */
package ro.miledex.frecventa.auto

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

object StringType33 : () -> KType {
  override fun invoke(): KType {
    return Reflection.typeOf(String::class.java)
  }
}
