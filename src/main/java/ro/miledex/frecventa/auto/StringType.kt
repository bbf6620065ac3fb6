/*
 * Supplies the KType of String on demand, as a function object.
 */
package ro.miledex.frecventa.auto

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

object StringType : () -> KType {
  override fun invoke(): KType {
    return Reflection.typeOf(String::class.java)
  }
}
