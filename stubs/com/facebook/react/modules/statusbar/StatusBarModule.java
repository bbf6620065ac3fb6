// Stands in for React Native's StatusBarModule: setStyle(activity, style) applies a status bar style, dark icons for
// "dark-content" and light ones otherwise.
package com.facebook.react.modules.statusbar;

import android.app.Activity;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarModule {
    public static void setStyle(Activity activity, String style) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
            .setAppearanceLightStatusBars("dark-content".equals(style));
    }
}
