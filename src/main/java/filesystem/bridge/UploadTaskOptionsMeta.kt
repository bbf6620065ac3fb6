/*
 * Describes the six fields of UploadTaskOptions, with their names, declared types and indices, and
 * gets or sets them on an instance by index. Its constructor entry comes from
 * Constants.DEFAULT_CONNECTIONS rather than an inline array. Both when blocks must keep the
 * descriptor's numbering, so that index 2 reaches uploadType on read and on write alike.
 */
package filesystem.bridge

import metadata.ClassDescriptor
import metadata.Constants
import metadata.PropertyAccessor
import metadata.PropertyDescriptor
import metadata.Types
import expo.modules.filesystem.UploadTaskOptions
import expo.modules.filesystem.UploadType
import expose.Expose
import marker.Marker
import tag.Tag

object UploadTaskOptionsMeta : PropertyAccessor {
    /**
     * headers and parameters are declared as a Map of String to String with the true flag and are
     * set through nullable Map casts. httpMethod and uploadType are set through non-null casts.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz=UploadTaskOptions::class.java,
        annotations=arrayOf(
            Tag(28, Expose::class.java),
        ),
        properties=arrayOf(
            PropertyDescriptor(
                name="headers",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.generic(Map::class.java, true, listOf(Types.STRING, Types.STRING)),
                index=0,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="httpMethod",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.STRING,
                index=1,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="uploadType",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.enumOf(UploadType::class.java, false, null),
                index=2,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="fieldName",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_STRING,
                index=3,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="mimeType",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_STRING,
                index=4,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="parameters",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.generic(Map::class.java, true, listOf(Types.STRING, Types.STRING)),
                index=5,
                propertyAccessor=this,
            ),
        ),
        constructor=Constants.DEFAULT_CONNECTIONS
    )

    /**
     * Returns the field as Any?, and uploadType comes back as the UploadType constant itself, not
     * its name. An index outside 0..5 throws IndexOutOfBoundsException with the index as its
     * message.
     */
    override fun getProperty(index: Int, obj: Any?): Any? {
        return when (index) {
            0 -> (obj as UploadTaskOptions).headers
            1 -> (obj as UploadTaskOptions).httpMethod
            2 -> (obj as UploadTaskOptions).uploadType
            3 -> (obj as UploadTaskOptions).fieldName
            4 -> (obj as UploadTaskOptions).mimeType
            5 -> (obj as UploadTaskOptions).parameters
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * httpMethod and uploadType reject null, so a caller setting them must supply real values. The
     * other four fields accept null.
     */
    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // The Map cast checks only that the value is a Map, because type arguments are erased.
            // Non-String keys or values pass here and fail only when they are later read as
            // String.
            0 -> (obj as UploadTaskOptions).headers = value as Map<String, String>?
            1 -> (obj as UploadTaskOptions).httpMethod = value as String
            // A raw String fails this cast, so the value must already be an UploadType constant.
            2 -> (obj as UploadTaskOptions).uploadType = value as UploadType
            3 -> (obj as UploadTaskOptions).fieldName = value as String?
            4 -> (obj as UploadTaskOptions).mimeType = value as String?
            5 -> (obj as UploadTaskOptions).parameters = value as Map<String, String>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
