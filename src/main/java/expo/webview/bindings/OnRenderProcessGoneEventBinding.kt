/*
 * Gives index-based get and set access to the url, title and didCrash fields of
 * OnRenderProcessGoneEvent and publishes a matching ClassDescriptor. The indexes run url 0, title
 * 1 and didCrash 2. That puts url and title in the opposite slots from OnMessageEvent's binding,
 * so an index only has meaning together with its own descriptor.
 */
package expo.webview.bindings

import metadata.ClassDescriptor
import metadata.PropertyAccessor as FieldAccessor
import metadata.PropertyDescriptor as FieldDescriptor
import metadata.Types as FieldTypes
import expo.modules.webview.OnRenderProcessGoneEvent
import marker.Marker as FieldMarker
import connection.BillingConnection as Provider
import expose.Expose as RecordMarker
import tag.Tag as ClassReference

/** Index-based access to the fields of [OnRenderProcessGoneEvent]. */
class OnRenderProcessGoneEventBinding : FieldAccessor {
  /**
   * didCrash is cast to Boolean, so the value must already be a Boolean; null, or a String such as
   * "true", throws instead of being converted. The two String fields likewise reject null.
   */
  override fun setProperty(objectInstance: Any?, index: Int, value: Any?) {
    when (index) {
      0 ->
        (objectInstance as OnRenderProcessGoneEvent)
          .url = value as String
      1 ->
        (objectInstance as OnRenderProcessGoneEvent)
          .title = value as String
      2 ->
        (objectInstance as OnRenderProcessGoneEvent)
          .didCrash = value as Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Returns a String for indexes 0 and 1 and a Boolean for 2, matching the types the descriptor
   * declares.
   */
  override fun getProperty(index: Int, objectInstance: Any?) =
    when (index) {
      0 ->
        (objectInstance as OnRenderProcessGoneEvent)
          .url
      1 ->
        (objectInstance as OnRenderProcessGoneEvent)
          .title
      2 ->
        (objectInstance as OnRenderProcessGoneEvent)
          .didCrash
      else -> throw IndexOutOfBoundsException(index.toString())
    }

  companion object {
    @JvmField
    val descriptor: ClassDescriptor = let {
      val binding = OnRenderProcessGoneEventBinding()
      // FieldTypes.BOOLEAN is declared for index 2, in line with the Boolean cast in setProperty,
      // while the other two entries declare STRING.
      ClassDescriptor(
        OnRenderProcessGoneEvent::class.java,
        arrayOf(
          ClassReference(28, RecordMarker::class.java)
        ),
        arrayOf(
          FieldDescriptor(
            "url",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.STRING,
            0,
            binding
          ),
          FieldDescriptor(
            "title",
            arrayOf(
              ClassReference(28, FieldMarker::class.java)
            ),
            FieldTypes.STRING,
            1,
            binding
          ),
          FieldDescriptor(
            "didCrash",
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
