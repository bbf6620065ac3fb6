package com.telnotec.sdk.reactnative.fcm;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

// Stand-in for the TelnoTec FCM plugin's codegen spec: the TurboModule base of TelnoTecFcm (it declares no methods).
public abstract class NativeTelnoTecFcmSpec extends ReactContextBaseJavaModule implements TurboModule {
    public NativeTelnoTecFcmSpec(ReactApplicationContext context) {
        super(context);
    }
}
