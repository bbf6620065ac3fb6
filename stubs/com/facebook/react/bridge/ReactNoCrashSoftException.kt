// Stands in for React Native's ReactNoCrashSoftException.
package com.facebook.react.bridge

class ReactNoCrashSoftException(message: String) : RuntimeException(message)
