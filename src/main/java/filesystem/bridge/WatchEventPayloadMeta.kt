/*
 * Describes the six fields of WatchEventPayload with their names, declared types and indices, and
 * gets or sets them on an instance by index. setProperty casts indices 0 to 3 (type, path,
 * isDirectory and nativeEventFlags) to non-null types. newPath and newPathIsDirectory at indices 4
 * and 5 use nullable types in both the descriptor and the casts. The numbering in the descriptor
 * and in both when blocks has to stay in step.
 */
package filesystem.bridge

import metadata.ClassDescriptor
import metadata.PropertyAccessor
import metadata.PropertyDescriptor
import metadata.Types
import expo.modules.filesystem.WatchEventPayload
import expo.modules.filesystem.WatchEventType
import expose.Expose
import marker.Marker
import tag.Tag
import connection.BillingConnection

object WatchEventPayloadMeta : PropertyAccessor {
    /**
     * type is declared through Types.enumOf with WatchEventType, so the value held at index 0 is a
     * WatchEventType constant rather than a String.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz=WatchEventPayload::class.java,
        annotations=arrayOf(
            Tag(28, Expose::class.java),
        ),
        properties=arrayOf(
            PropertyDescriptor(
                name="type",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.enumOf(WatchEventType::class.java, false, null),
                index=0,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="path",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.STRING,
                index=1,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="isDirectory",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.BOOLEAN,
                index=2,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="nativeEventFlags",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.INT,
                index=3,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="newPath",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_STRING,
                index=4,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="newPathIsDirectory",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_BOOLEAN,
                index=5,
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
            BillingConnection(19),
            BillingConnection(19),
            BillingConnection(19),
        )
    )

    /**
     * Returns fields boxed as Any?, and newPath and newPathIsDirectory can come back null. An obj
     * that is not a WatchEventPayload makes the cast throw.
     */
    override fun getProperty(index: Int, obj: Any?): Any? {
        return when (index) {
            0 -> (obj as WatchEventPayload).type
            1 -> (obj as WatchEventPayload).path
            2 -> (obj as WatchEventPayload).isDirectory
            3 -> (obj as WatchEventPayload).nativeEventFlags
            4 -> (obj as WatchEventPayload).newPath
            5 -> (obj as WatchEventPayload).newPathIsDirectory
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Any index outside 0..5 throws IndexOutOfBoundsException, with the index as its message.
     */
    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // A String naming the event type fails this cast, so the caller must pass a
            // WatchEventType constant.
            0 -> (obj as WatchEventPayload).type = value as WatchEventType
            1 -> (obj as WatchEventPayload).path = value as String
            2 -> (obj as WatchEventPayload).isDirectory = value as Boolean
            // nativeEventFlags needs a boxed Int, so a Long value fails the cast, as does null.
            3 -> (obj as WatchEventPayload).nativeEventFlags = value as Int
            // newPath accepts null, which clears it, and newPathIsDirectory at index 5 also
            // accepts null.
            4 -> (obj as WatchEventPayload).newPath = value as String?
            5 -> (obj as WatchEventPayload).newPathIsDirectory = value as Boolean?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
