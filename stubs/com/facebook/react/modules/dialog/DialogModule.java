// Stand-in for React Native's DialogModule (a = show an alert through the fragment helper).
package com.facebook.react.modules.dialog;

import android.os.Bundle;

import com.facebook.react.bridge.Callback;

public class DialogModule {
    public static void a(m4.d_2 helper, Bundle options, Callback callback) {
        helper.a(options, callback);
    }
}
