// Stands in for React Native's ReactModule annotation: a native module's name and start-up flags.
package com.facebook.react.module.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ReactModule(val name: String, val needsEagerInit: Boolean = false, val isCxxModule: Boolean = false)
