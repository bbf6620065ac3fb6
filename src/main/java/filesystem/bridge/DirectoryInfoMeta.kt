/*
 * Maps the seven fields of DirectoryInfo to indices 0 through 6, recording each one's name and
 * declared type, and reads or writes a field on a given instance through getProperty and
 * setProperty. The PropertyDescriptor entries and the two when blocks share one numbering, and
 * that numbering is the only link between a name and the field it touches. Only exists is declared
 * with a non-nullable type, and the casts in setProperty follow the same split.
 */
package filesystem.bridge

import metadata.ClassDescriptor
import metadata.PropertyAccessor
import metadata.PropertyDescriptor
import metadata.Types
import expo.modules.filesystem.DirectoryInfo
import expose.Expose
import marker.Marker
import tag.Tag
import connection.BillingConnection

object DirectoryInfoMeta : PropertyAccessor {
    /**
     * files is declared as a List of String with the true flag, which matches the nullable List
     * cast at index 2 in setProperty.
     */
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz=DirectoryInfo::class.java,
        annotations=arrayOf(
            Tag(28, Expose::class.java),
        ),
        properties=arrayOf(
            PropertyDescriptor(
                name="exists",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.BOOLEAN,
                index=0,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="uri",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_STRING,
                index=1,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="files",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.generic(List::class.java, true, listOf(Types.STRING)),
                index=2,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="md5",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_STRING,
                index=3,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="size",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_LONG,
                index=4,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="modificationTime",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_LONG,
                index=5,
                propertyAccessor=this,
            ),
            PropertyDescriptor(
                name="creationTime",
                annotations=arrayOf(
                    Tag(28, Marker::class.java),
                ),
                type=Types.NULLABLE_LONG,
                index=6,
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
            BillingConnection(19),
        )
    )

    /**
     * Returns the field as Any?, so the Long size and time fields come back boxed or null. An obj
     * that is null or not a DirectoryInfo makes the cast throw before any field is read.
     */
    override fun getProperty(index: Int, obj: Any?): Any? {
        return when (index) {
            0 -> (obj as DirectoryInfo).exists
            1 -> (obj as DirectoryInfo).uri
            2 -> (obj as DirectoryInfo).files
            3 -> (obj as DirectoryInfo).md5
            4 -> (obj as DirectoryInfo).size
            5 -> (obj as DirectoryInfo).modificationTime
            6 -> (obj as DirectoryInfo).creationTime
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * For the nullable fields a null value clears the field, while exists at index 0 rejects null.
     * The Long fields need a boxed Long, so an Int such as 4096 fails the cast even though the
     * number fits.
     */
    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        // The List cast at index 2 is checked only against List because of generic erasure. A List
        // holding non-String elements is stored as is and fails later, when an element is read as
        // a String.
        when (index) {
            0 -> (obj as DirectoryInfo).exists = value as Boolean
            1 -> (obj as DirectoryInfo).uri = value as String?
            2 -> (obj as DirectoryInfo).files = value as List<String>?
            3 -> (obj as DirectoryInfo).md5 = value as String?
            4 -> (obj as DirectoryInfo).size = value as Long?
            5 -> (obj as DirectoryInfo).modificationTime = value as Long?
            6 -> (obj as DirectoryInfo).creationTime = value as Long?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
