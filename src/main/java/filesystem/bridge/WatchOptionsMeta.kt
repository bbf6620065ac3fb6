/*
 * Describes the two fields of WatchOptions, debounce and events, with their declared types and
 * indices, and reads or writes them on an instance by index.
 */
package filesystem.bridge

import metadata.ClassDescriptor
import metadata.PropertyAccessor
import metadata.PropertyDescriptor
import metadata.Types
import expo.modules.filesystem.WatchOptions
import expose.Expose
import marker.Marker
import tag.Tag
import connection.BillingConnection

object WatchOptionsMeta : PropertyAccessor {
    /**
     * debounce is declared as a non-null LONG. events is declared as a List of String with the
     * true flag, which matches the nullable cast at index 1 in setProperty.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz=WatchOptions::class.java,
        annotations=arrayOf(
            Tag(28, Expose::class.java),
        ),
        properties=arrayOf(
            PropertyDescriptor(
                name="debounce",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.LONG,
                index=0,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="events",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.generic(List::class.java, true, listOf(Types.STRING)),
                index=1,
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
        )
    )

    /**
     * Any index other than 0 or 1 throws IndexOutOfBoundsException with the index as its message.
     */
    override fun getProperty(index: Int, obj: Any?): Any? {
        return when (index) {
            0 -> (obj as WatchOptions).debounce
            1 -> (obj as WatchOptions).events
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // Needs a boxed Long, so an Int such as 500 fails the cast and callers must pass 500L.
            // Null is rejected.
            0 -> (obj as WatchOptions).debounce = value as Long
            // A null value clears events. Element types are not checked here because List type
            // arguments are erased.
            1 -> (obj as WatchOptions).events = value as List<String>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
