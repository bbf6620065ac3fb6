// Stands in for React Native's TurboModule marker interface (a module of the new architecture).
package com.facebook.react.turbomodule.core.interfaces

interface TurboModule
