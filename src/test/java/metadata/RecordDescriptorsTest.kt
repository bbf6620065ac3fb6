/*
 * Checks record descriptors against the records they describe, for a webview binding and a
 * filesystem meta. The descriptor must name the record's class and list its properties in the
 * order the test passes them, each with its own index. Every field is written through the property
 * accessor, then read back twice, and an index one past the last field must be rejected.
 */
package metadata

import expo.modules.filesystem.*
import expo.modules.webview.*
import expo.webview.bindings.*
import filesystem.bridge.*
import kotlin.reflect.KProperty1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/** A record's descriptor and accessor, one of each kind of binding: the fields in order, written and read by index. */
class RecordDescriptorsTest {
  @Test fun webviewBindings() {
    check(ScrollToParamBinding.descriptor, ScrollToParam(),
      ScrollToParam::x to 3.0, ScrollToParam::y to 4.5, ScrollToParam::animated to true)
  }

  @Test fun filesystemMetas() {
    check(WatchEventPayloadMeta.descriptor, WatchEventPayload(),
      WatchEventPayload::type to WatchEventType.RENAMED, WatchEventPayload::path to "/a",
      WatchEventPayload::isDirectory to true, WatchEventPayload::nativeEventFlags to 256,
      WatchEventPayload::newPath to "/b", WatchEventPayload::newPathIsDirectory to false)
  }

  @Suppress("UNCHECKED_CAST")
  private fun check(descriptor: ClassDescriptor, record: Any, vararg fields: Pair<KProperty1<*, *>, Any?>) {
    assertSame(record.javaClass, descriptor.clazz)
    assertEquals(fields.map { it.first.name }, descriptor.properties.map { it.name })
    descriptor.properties.forEachIndexed { i, p ->
      assertEquals(i, p.index)
      // Each value is read back once through Kotlin reflection on the real property and once
      // through the accessor, so a wrong index mapping shows up in either direction.
      p.propertyAccessor.setProperty(record, i, fields[i].second)
      assertEquals(fields[i].second, (fields[i].first as KProperty1<Any, Any?>).get(record))
      assertEquals(fields[i].second, p.propertyAccessor.getProperty(i, record))
    }
    // The accessor takes the index as an argument, so the first property's accessor is enough to
    // probe the bounds. fields.size is one past the last index, for example 3 for ScrollToParam,
    // and must throw on both read and write.
    val accessor = descriptor.properties[0].propertyAccessor
    assertThrows(IndexOutOfBoundsException::class.java) { accessor.getProperty(fields.size, record) }
    assertThrows(IndexOutOfBoundsException::class.java) { accessor.setProperty(record, fields.size, null) }
  }
}
