// Stands in for the safe-area community package's provider view manager.
package com.th3rdwave.safeareacontext

import android.view.View
import com.facebook.react.uimanager.ViewManager

class SafeAreaProviderManager : ViewManager<View, Any>() {
    override fun getName() = "RNCSafeAreaProvider"
}
