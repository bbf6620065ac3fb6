/*
 * Reads and writes the x, y and animated fields of ScrollToParam through indexes 0, 1 and 2. It
 * also publishes a ClassDescriptor that gives each field's name, type and index, all backed by one
 * shared binding instance. A FieldDescriptor's index selects the when branch here, so the
 * descriptor entries and the branches must keep matching.
 */
package expo.webview.bindings

import metadata.ClassDescriptor
import metadata.PropertyAccessor as FieldAccessor
import metadata.PropertyDescriptor as FieldDescriptor
import metadata.Types as FieldTypes
import expo.modules.webview.ScrollToParam
import marker.Marker as FieldMarker
import connection.BillingConnection as Provider
import expose.Expose as RecordMarker
import tag.Tag as ClassReference

/** Index-based access to the fields of [ScrollToParam]. */
class ScrollToParamBinding : FieldAccessor {
  /**
   * Coordinates must arrive as Double because the cast does not widen: a boxed Int such as 100
   * throws ClassCastException, while 100.0 is stored. animated likewise needs a Boolean, and null
   * throws for all three fields.
   */
  override fun setProperty(objectInstance: Any?, index: Int, value: Any?) {
    when (index) {
      0 ->
        (objectInstance as ScrollToParam)
          .x = value as Double
      1 ->
        (objectInstance as ScrollToParam)
          .y = value as Double
      2 ->
        (objectInstance as ScrollToParam)
          .animated = value as Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Returns the stored Double for index 0 or 1 and the Boolean for index 2, with any other index
   * throwing IndexOutOfBoundsException.
   */
  override fun getProperty(index: Int, objectInstance: Any?) =
    when (index) {
      0 ->
        (objectInstance as ScrollToParam)
          .x
      1 ->
        (objectInstance as ScrollToParam)
          .y
      2 ->
        (objectInstance as ScrollToParam)
          .animated
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  companion object {
    @JvmField
    val descriptor: ClassDescriptor = let {
      val binding = ScrollToParamBinding()
      // Declares x and y as DOUBLE and animated as BOOLEAN, matching the casts in setProperty,
      // followed by seven Provider(19) entries.
      ClassDescriptor(
        ScrollToParam::class.java,
        arrayOf(
          ClassReference(28, RecordMarker::class.java)
        ),
        arrayOf(
          FieldDescriptor(
            "x",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.DOUBLE,
            0,
            binding
          ),
          FieldDescriptor(
            "y",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.DOUBLE,
            1,
            binding
          ),
          FieldDescriptor(
            "animated",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.BOOLEAN,
            2,
            binding
          )
          ),
        arrayOf(
          Provider(19),
          Provider(19),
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
