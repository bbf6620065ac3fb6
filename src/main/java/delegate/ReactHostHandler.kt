package delegate

import com.facebook.react.ReactHost

/** A module package's host handler, told before and after the app's React host is built. */
interface ReactHostHandler {
    fun onWillCreateReactHost() {}
    fun onDidCreateReactHost(host: ReactHost) {}
}
