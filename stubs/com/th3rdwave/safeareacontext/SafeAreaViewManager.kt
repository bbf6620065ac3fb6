// Stands in for the safe-area community package's view manager.
package com.th3rdwave.safeareacontext

import android.view.View
import com.facebook.react.uimanager.ViewManager

class SafeAreaViewManager : ViewManager<View, Any>() {
    override fun getName() = "RNCSafeAreaView"
}
