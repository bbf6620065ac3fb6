/*
 * Describes the three Boolean flags of CreateOptions as indexed properties, and reads or writes
 * them on an instance by index. The descriptor records each property's name, declared type and
 * index, and names this object as its accessor. A caller holding the descriptor can turn a
 * property into an index and then call getProperty or setProperty with that index.
 */
package filesystem.bridge

import metadata.ClassDescriptor
import metadata.PropertyAccessor
import metadata.PropertyDescriptor
import metadata.Types
import expo.modules.filesystem.CreateOptions
import expose.Expose
import marker.Marker
import tag.Tag
import connection.BillingConnection

object CreateOptionsMeta : PropertyAccessor {
    /**
     * Each index here must equal the branch number in getProperty and setProperty. Renumbering or
     * reordering only one side would make a name read or write the wrong field.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz=CreateOptions::class.java,
        annotations=arrayOf(
            Tag(28, Expose::class.java),
        ),
        properties=arrayOf(
            PropertyDescriptor(
                name="intermediates",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.BOOLEAN,
                index=0,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="overwrite",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.BOOLEAN,
                index=1,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="idempotent",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.BOOLEAN,
                index=2,
                propertyAccessor=this,
            ),
        ),
        constructor=arrayOf(
            BillingConnection(19),
            BillingConnection(19),
            BillingConnection(19),
            BillingConnection(19),
            BillingConnection(19),
            BillingConnection(19),
            BillingConnection(19),
        )
    )

    /**
     * Returns the field boxed as Any?, so index 1 yields the current overwrite value. Any index
     * outside 0..2 throws IndexOutOfBoundsException whose message is the index, such as "3".
     */
    override fun getProperty(index: Int, obj: Any?): Any? {
        return when (index) {
            0 -> (obj as CreateOptions).intermediates
            1 -> (obj as CreateOptions).overwrite
            2 -> (obj as CreateOptions).idempotent
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * All three fields take non-null Booleans. A null value, or a value of another type such as
     * the String "true", fails the cast before assignment, so the field keeps its old value.
     */
    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as CreateOptions).intermediates = value as Boolean
            1 -> (obj as CreateOptions).overwrite = value as Boolean
            2 -> (obj as CreateOptions).idempotent = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
