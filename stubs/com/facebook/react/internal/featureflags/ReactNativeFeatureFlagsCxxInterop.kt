// Stands in for React Native's feature-flag bridge: keeps the provider that overrides the defaults.
package com.facebook.react.internal.featureflags

object ReactNativeFeatureFlagsCxxInterop {
    var provider: Any? = null
        private set

    @JvmStatic fun override(provider: Any) { this.provider = provider }
}
