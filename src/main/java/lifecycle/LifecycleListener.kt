package lifecycle

import android.app.Application
import android.content.res.Configuration

/** A module package's listener, told when the application is created and when its configuration changes. */
interface LifecycleListener {
    fun onCreate(application: Application)
    fun onConfigurationChanged(newConfig: Configuration) {}
}
