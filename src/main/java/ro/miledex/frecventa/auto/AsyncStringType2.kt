/*
 * Returns the reflected Kotlin type of String on every invocation.
 */
package ro.miledex.frecventa.auto

import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object AsyncStringType2 : Function0<KType?> {
  override fun invoke(): KType? = typeOf<String>()
}
