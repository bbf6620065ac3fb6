// Stands in for React Native's ComponentFactory: the registry of native components the host renders.
package com.facebook.react.fabric

class ComponentFactory {
    val registries = mutableListOf<Any>()
}
