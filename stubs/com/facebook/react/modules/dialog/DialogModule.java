// Stand-in for React Native's DialogModule (host stand-in; minimal until issue 4's React Native stand-ins arrive; a = show an alert through the fragment helper).
package com.facebook.react.modules.dialog;

import android.os.Bundle;

import com.facebook.react.bridge.Callback;

public class DialogModule {
    public static void a(m4.d_2 helper, Bundle options, Callback callback) {
        helper.a(options, callback);
    }
}
