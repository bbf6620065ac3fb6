/*
 * Each call yields the reflected KType of String, built with typeOf.
 */
package ro.miledex.frecventa.auto

import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object AsyncStringType4 : Function0<KType?> {
  override fun invoke(): KType? = typeOf<String>()
}
