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

/** Each record's descriptor and accessor: the fields in order, written and read by index. */
class RecordDescriptorsTest {
  @Test fun webviewBindings() {
    check(DomWebViewSourceBinding.descriptor, DomWebViewSource(), DomWebViewSource::uri to "file:///index.html")
    check(OnMessageEventBinding.descriptor, OnMessageEvent(),
      OnMessageEvent::title to "t", OnMessageEvent::url to "u", OnMessageEvent::data to "d")
    check(OnRenderProcessGoneEventBinding.descriptor, OnRenderProcessGoneEvent(),
      OnRenderProcessGoneEvent::url to "u", OnRenderProcessGoneEvent::title to "t",
      OnRenderProcessGoneEvent::didCrash to true)
    check(ScrollToParamBinding.descriptor, ScrollToParam(),
      ScrollToParam::x to 3.0, ScrollToParam::y to 4.5, ScrollToParam::animated to true)
  }

  @Test fun filesystemMetas() {
    check(CreateOptionsMeta.descriptor, CreateOptions(),
      CreateOptions::intermediates to true, CreateOptions::overwrite to false, CreateOptions::idempotent to true)
    check(DirectoryInfoMeta.descriptor, DirectoryInfo(),
      DirectoryInfo::exists to true, DirectoryInfo::uri to "file:///d/", DirectoryInfo::files to listOf("a"),
      DirectoryInfo::md5 to "m", DirectoryInfo::size to 7L, DirectoryInfo::modificationTime to 8L,
      DirectoryInfo::creationTime to 9L)
    check(UploadTaskOptionsMeta.descriptor, UploadTaskOptions(),
      UploadTaskOptions::headers to mapOf("h" to "1"), UploadTaskOptions::httpMethod to "PUT",
      UploadTaskOptions::uploadType to UploadType.MULTIPART, UploadTaskOptions::fieldName to "f",
      UploadTaskOptions::mimeType to "text/plain", UploadTaskOptions::parameters to mapOf("p" to "2"))
    check(UploadTaskResultMeta.descriptor, UploadTaskResult(),
      UploadTaskResult::body to "ok", UploadTaskResult::status to 201, UploadTaskResult::headers to mapOf("h" to "1"))
    check(WatchEventPayloadMeta.descriptor, WatchEventPayload(),
      WatchEventPayload::type to WatchEventType.RENAMED, WatchEventPayload::path to "/a",
      WatchEventPayload::isDirectory to true, WatchEventPayload::nativeEventFlags to 256,
      WatchEventPayload::newPath to "/b", WatchEventPayload::newPathIsDirectory to false)
    check(WatchOptionsMeta.descriptor, WatchOptions(),
      WatchOptions::debounce to 100L, WatchOptions::events to listOf("created"))
  }

  @Suppress("UNCHECKED_CAST")
  private fun check(descriptor: ClassDescriptor, record: Any, vararg fields: Pair<KProperty1<*, *>, Any?>) {
    assertSame(record.javaClass, descriptor.clazz)
    assertEquals(fields.map { it.first.name }, descriptor.properties.map { it.name })
    descriptor.properties.forEachIndexed { i, p ->
      assertEquals(i, p.index)
      p.propertyAccessor.setProperty(record, i, fields[i].second)
      assertEquals(fields[i].second, (fields[i].first as KProperty1<Any, Any?>).get(record))
      assertEquals(fields[i].second, p.propertyAccessor.getProperty(i, record))
    }
    val accessor = descriptor.properties[0].propertyAccessor
    assertThrows(IndexOutOfBoundsException::class.java) { accessor.getProperty(fields.size, record) }
    assertThrows(IndexOutOfBoundsException::class.java) { accessor.setProperty(record, fields.size, null) }
  }
}
