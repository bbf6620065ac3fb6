package delegate

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactActivityDelegate

/** MainActivity's delegate: wraps the delegate that shows the main component and hands it the activity's creation. */
class ReactActivityDelegateImpl(
    activity: Activity,
    private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.onCreate(savedInstanceState)
    }
}
