package rnpackages

import com.facebook.react.ReactPackage

/**
 * React Native's own package (its core modules and views). They live in React Native's native
 * runtime, which the host here does not run, so it hands the host none.
 */
class ReactNativeHostPackage : ReactPackage
