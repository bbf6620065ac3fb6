package lifecycle

import android.app.Application

/** A module package's listener, told when the application is created. */
interface LifecycleListener {
    fun onCreate(application: Application)
}
