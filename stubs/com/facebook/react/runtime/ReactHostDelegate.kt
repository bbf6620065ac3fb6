// Stands in for React Native's ReactHostDelegate: what the app tells its host (its packages).
package com.facebook.react.runtime

import com.facebook.react.ReactPackage

interface ReactHostDelegate {
    val reactPackages: List<ReactPackage>
}
