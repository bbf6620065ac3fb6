/*
 * Describes the three fields of UploadTaskResult, namely body, status and headers, with their
 * declared types and indices, and reads or writes them on an instance by index. All three setters
 * cast to non-null types.
 */
package filesystem.bridge

import metadata.ClassDescriptor
import metadata.Constants
import metadata.PropertyAccessor
import metadata.PropertyDescriptor
import metadata.Types
import expo.modules.filesystem.UploadTaskResult
import expose.Expose
import marker.Marker
import tag.Tag

object UploadTaskResultMeta : PropertyAccessor {
    /**
     * headers passes false here, where UploadTaskOptionsMeta passes true for its own headers, and
     * setProperty at index 2 casts to a non-null Map to match.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz=UploadTaskResult::class.java,
        annotations=arrayOf(
            Tag(28, Expose::class.java),
        ),
        properties=arrayOf(
            PropertyDescriptor(
                name="body",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.STRING,
                index=0,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="status",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.INT,
                index=1,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="headers",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.generic(Map::class.java, false, listOf(Types.STRING, Types.STRING)),
                index=2,
                propertyAccessor=this,
            ),
        ),
        constructor=Constants.DEFAULT_CONNECTIONS
    )

    /**
     * status comes back as a boxed Int, for example 200. An index outside 0..2 throws
     * IndexOutOfBoundsException.
     */
    override fun getProperty(index: Int, obj: Any?): Any? {
        return when (index) {
            0 -> (obj as UploadTaskResult).body
            1 -> (obj as UploadTaskResult).status
            2 -> (obj as UploadTaskResult).headers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as UploadTaskResult).body = value as String
            // Requires a boxed Int, so a Long such as 200L or a null fails the cast.
            1 -> (obj as UploadTaskResult).status = value as Int
            // Only the Map type itself is checked at runtime, since type arguments are erased.
            2 -> (obj as UploadTaskResult).headers = value as Map<String, String>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
