// Stands in for React Native's ReactContextBaseJavaModule: a native module made with the React
// context; the host sets the callback that carries its events to JavaScript.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  protected Callback mEventEmitterCallback;
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  protected final ReactApplicationContext getReactApplicationContext() {
    return reactContext;
  }

  public void setEventEmitterCallback(Callback callback) {
    mEventEmitterCallback = callback;
  }
}
