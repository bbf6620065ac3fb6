// Stands in for React Native's Promise: how a module method answers JavaScript.
package com.facebook.react.bridge

interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String?, message: String?, throwable: Throwable?)
}
