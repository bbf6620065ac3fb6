// Stand-in for the record-descriptor types of the Expo modules core as the bindings name them (descriptors.* and metadata.*, one set of classes).
package metadata

import connection.BillingConnection
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import tag.Tag

/** Reads and writes a record's fields by index. */
interface PropertyAccessor {
  fun getProperty(index: Int, obj: Any?): Any?

  fun setProperty(obj: Any?, index: Int, value: Any?)
}

/** One field of a record: its name, annotations, type, index and the accessor serving that index. */
class PropertyDescriptor(
  val name: String,
  val annotations: Array<Tag>,
  val type: KType,
  val index: Int,
  val propertyAccessor: PropertyAccessor,
)

/** A record class with its annotations, its fields in order and its member providers. */
class ClassDescriptor(
  val clazz: Class<*>,
  val annotations: Array<Tag>,
  val properties: Array<PropertyDescriptor>,
  val constructor: Array<BillingConnection>,
)

/** The fields' types, as Kotlin's own KTypes. */
object Types {
  val BOOLEAN: KType = typeOf<Boolean>()
  val INT: KType = typeOf<Int>()
  val LONG: KType = typeOf<Long>()
  val DOUBLE: KType = typeOf<Double>()
  val STRING: KType = typeOf<String>()
  val NULLABLE_STRING: KType = typeOf<String?>()
  val NULLABLE_LONG: KType = typeOf<Long?>()
  val NULLABLE_BOOLEAN: KType = typeOf<Boolean?>()

  fun generic(clazz: Class<*>, nullable: Boolean, arguments: List<KType>): KType {
    val projections = arguments.map { KTypeProjection.invariant(it) }.toTypedArray()
    return if (nullable) Reflection.nullableTypeOf(clazz, *projections) else Reflection.typeOf(clazz, *projections)
  }

  fun enumOf(clazz: Class<out Enum<*>>, nullable: Boolean, arguments: List<KType>?): KType =
    generic(clazz, nullable, arguments ?: emptyList())
}

object Constants {
  /** The member providers two descriptors share. */
  val DEFAULT_CONNECTIONS: Array<BillingConnection> = emptyArray()
}
