package ro.miledex.frecventa.auto

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

object StringPromiseType : () -> KType {
  override fun invoke(): KType {
    // Despite its name, this returns the String type, not a promise.
    return Reflection.typeOf(String::class.java)
  }
}
