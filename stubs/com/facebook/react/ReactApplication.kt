// Stands in for React Native's ReactApplication: an Application that holds the React host.
package com.facebook.react

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost
}
