// Stand-in for the expo-file-system records and enums that filesystem/bridge reads and writes.
package expo.modules.filesystem

/**
 * Unlike expo's records, these classes implement no Record and carry no field marks, so nothing
 * here maps JavaScript keys.
 */
class CreateOptions {
  var intermediates: Boolean = false
  var overwrite: Boolean = false
  var idempotent: Boolean = false
}

class DirectoryInfo {
  var exists: Boolean = false
  var uri: String? = null
  var files: List<String>? = null
  var md5: String? = null
  var size: Long? = null
  var modificationTime: Long? = null
  var creationTime: Long? = null
}

enum class UploadType { BINARY_CONTENT, MULTIPART }

class UploadTaskOptions {
  var headers: Map<String, String>? = null
  lateinit var httpMethod: String
  lateinit var uploadType: UploadType
  var fieldName: String? = null
  var mimeType: String? = null
  var parameters: Map<String, String>? = null
}

class UploadTaskResult {
  lateinit var body: String
  var status: Int = 0
  lateinit var headers: Map<String, String>
}

enum class WatchEventType { CREATED, MODIFIED, DELETED, RENAMED }

class WatchEventPayload {
  lateinit var type: WatchEventType
  lateinit var path: String
  var isDirectory: Boolean = false
  var nativeEventFlags: Int = 0
  var newPath: String? = null
  var newPathIsDirectory: Boolean? = null
}

class WatchOptions {
  var debounce: Long = 0
  var events: List<String>? = null
}
