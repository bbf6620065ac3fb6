// Stands in for React Native's DefaultComponentsRegistry: adds the default components to a factory.
package com.facebook.react.defaults

import com.facebook.react.fabric.ComponentFactory

object DefaultComponentsRegistry {
    @JvmStatic fun register(componentFactory: ComponentFactory) { componentFactory.registries += this }
}
