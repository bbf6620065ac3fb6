/*
 * Reads and writes the uri field of DomWebViewSource by numeric index, and publishes a
 * ClassDescriptor that pairs that field's name, type and index with this accessor. The index
 * stored in the FieldDescriptor must match the branch in setProperty and getProperty, and 0 is the
 * only index either one accepts.
 */
package expo.webview.bindings

import metadata.ClassDescriptor
import metadata.PropertyAccessor as FieldAccessor
import metadata.PropertyDescriptor as FieldDescriptor
import metadata.Types as FieldTypes
import expo.modules.webview.DomWebViewSource
import marker.Marker as FieldMarker
import connection.BillingConnection as Provider
import expose.Expose as RecordMarker
import tag.Tag as ClassReference

/** Index-based access to the fields of [DomWebViewSource]. */
class DomWebViewSourceBinding : FieldAccessor {
  /**
   * Casts value to String?, so null clears uri. A non-String value throws ClassCastException, and
   * any index other than 0 throws IndexOutOfBoundsException carrying that index.
   */
  override fun setProperty(objectInstance: Any?, index: Int, value: Any?) {
    when (index) {
      0 ->
        (objectInstance as DomWebViewSource)
          .uri = value as String?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun getProperty(index: Int, objectInstance: Any?) =
    when (index) {
      0 ->
        (objectInstance as DomWebViewSource)
          .uri
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  companion object {
    @JvmField
    val descriptor: ClassDescriptor = let {
      val binding = DomWebViewSourceBinding()
      // The declared type NULLABLE_STRING mirrors the String? cast in setProperty, so changing one
      // without the other leaves the descriptor and the accessor disagreeing about null.
      ClassDescriptor(
        DomWebViewSource::class.java,
        arrayOf(
          ClassReference(28, RecordMarker::class.java)
        ),
        arrayOf(
          FieldDescriptor(
            "uri",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.NULLABLE_STRING,
            0,
            binding
          )
          ),
        arrayOf(
          Provider(19),
          Provider(19),
          Provider(19),
          Provider(19),
          Provider(19)
          )
      )
    }
  }
}
