/*
 * Registers a React Native module named TelnoTecFcm on top of NativeTelnoTecFcmSpec, adding
 * nothing beyond reporting that name.
 */
package com.telnotec.sdk.reactnative.fcm

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = TelnoTecFcmModule.NAME)
class TelnoTecFcmModule(reactContext: ReactApplicationContext) :
  NativeTelnoTecFcmSpec(reactContext) {
  override fun getName(): String {
    return NAME
  }

  companion object {
    const val NAME = "TelnoTecFcm"
  }
}
