// Stands in for React Native's ReactNativeHost, the old architecture's host, which the app only names.
package com.facebook.react

abstract class ReactNativeHost
