package ro.miledex.frecventa.auto

import kotlin.reflect.KTypeProjection
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

object MapType : () -> KType {
  override fun invoke(): KType {
    // String keys go through Reflection.typeOf, while Any values go through Reflection.nullableTypeOf.
    return Reflection.typeOf(Map::class.java, KTypeProjection.invariant(Reflection.typeOf(String::class.java)), KTypeProjection.invariant(Reflection.nullableTypeOf(Any::class.java)))
  }
}
