package config

import android.app.Activity
import com.facebook.react.ReactActivityDelegate

/** The activity delegate of the new architecture: shows the main component, fabric on or off. */
open class DefaultActivityDelegate(
    activity: Activity,
    mainComponentName: String,
    val fabricEnabled: Boolean,
) : ReactActivityDelegate(activity, mainComponentName)
