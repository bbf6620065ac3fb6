// Stands in for React Native's AppearanceModule: the color scheme the app runs in ("dark" or
// "light", from the night mode of its configuration); b(module) hands it on.
package com.facebook.react.modules.appearance

import android.content.res.Configuration
import com.facebook.react.bridge.ReactApplicationContext

class AppearanceModule(private val context: ReactApplicationContext) {
    fun getColorScheme(): String =
        if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"

    companion object {
        @JvmStatic
        fun b(module: AppearanceModule): String = module.getColorScheme()
    }
}
