package ro.miledex.frecventa.auto

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

object NullableStringType31 : () -> KType {
  override fun invoke(): KType {
    // Uses Reflection.nullableTypeOf, unlike the String objects built with Reflection.typeOf.
    return Reflection.nullableTypeOf(String::class.java)
  }
}
