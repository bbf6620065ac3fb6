// Stands in for React Native's ViewManager: a native view type that JavaScript renders by name.
package com.facebook.react.uimanager

abstract class ViewManager<T, C> {
    abstract fun getName(): String
}
