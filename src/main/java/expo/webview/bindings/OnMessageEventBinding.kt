/*
 * Maps the three String fields of OnMessageEvent to index 0 for title, 1 for url and 2 for data,
 * for both writing and reading. It also exposes a ClassDescriptor that lists the same names, types
 * and indexes, backed by one shared binding. Reads and writes go through the index carried in each
 * FieldDescriptor, so the order here and the order in the descriptor must stay in step.
 */
package expo.webview.bindings

import metadata.ClassDescriptor
import metadata.PropertyAccessor as FieldAccessor
import metadata.PropertyDescriptor as FieldDescriptor
import metadata.Types as FieldTypes
import expo.modules.webview.OnMessageEvent
import marker.Marker as FieldMarker
import connection.BillingConnection as Provider
import expose.Expose as RecordMarker
import tag.Tag as ClassReference

/** Index-based access to the fields of [OnMessageEvent]. */
class OnMessageEventBinding : FieldAccessor {
  /**
   * Every field is cast to non-null String, so a null value throws rather than clearing the field.
   * For example, setProperty(event, 2, null) fails, and setProperty(event, 3, "x") throws
   * IndexOutOfBoundsException with message 3.
   */
  override fun setProperty(objectInstance: Any?, index: Int, value: Any?) {
    when (index) {
      0 ->
        (objectInstance as OnMessageEvent)
          .title = value as String
      1 ->
        (objectInstance as OnMessageEvent)
          .url = value as String
      2 ->
        (objectInstance as OnMessageEvent)
          .data = value as String
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun getProperty(index: Int, objectInstance: Any?) =
    when (index) {
      0 ->
        (objectInstance as OnMessageEvent)
          .title
      1 ->
        (objectInstance as OnMessageEvent)
          .url
      2 ->
        (objectInstance as OnMessageEvent)
          .data
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  companion object {
    @JvmField
    val descriptor: ClassDescriptor = let {
      // The one binding created here is passed to all three FieldDescriptors, and each
      // descriptor's index selects the branch, so index 1 reaches url.
      val binding = OnMessageEventBinding()
      ClassDescriptor(
        OnMessageEvent::class.java,
        arrayOf(
          ClassReference(28, RecordMarker::class.java)
        ),
        arrayOf(
          FieldDescriptor(
            "title",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.STRING,
            0,
            binding
          ),
          FieldDescriptor(
            "url",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.STRING,
            1,
            binding
          ),
          FieldDescriptor(
            "data",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.STRING,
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
