package delegate

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.runtime.ReactHostDelegate
import java.lang.ref.WeakReference

/**
 * What the app tells its React host: its packages, the JavaScript entry (the development server's
 * module path, the bundle's asset name) and the module packages' host handlers.
 */
class AppReactHostDelegate(
    val context: WeakReference<Context>,
    override val reactPackages: List<ReactPackage>,
    val jsMainModulePath: String,
    val bundleAssetName: String,
    val hostHandlers: List<Any>,
) : ReactHostDelegate
