// Stand-in for the Expo dom-webview records that expo/webview/bindings read and write.
package expo.modules.webview

class DomWebViewSource {
  var uri: String? = null
}

class OnMessageEvent {
  lateinit var title: String
  lateinit var url: String
  lateinit var data: String
}

class OnRenderProcessGoneEvent {
  lateinit var url: String
  lateinit var title: String
  var didCrash: Boolean = false
}

class ScrollToParam {
  var x: Double = 0.0
  var y: Double = 0.0
  var animated: Boolean = false
}
