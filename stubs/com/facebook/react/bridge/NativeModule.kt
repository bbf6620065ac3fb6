// Stands in for React Native's NativeModule: a module JavaScript reaches by its name.
package com.facebook.react.bridge

interface NativeModule {
    fun getName(): String
}
