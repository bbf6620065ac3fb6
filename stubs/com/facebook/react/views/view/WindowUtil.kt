// Stands in for React Native's edge-to-edge switch: the flag the app turns on at start.
package com.facebook.react.views.view

var isEdgeToEdgeFeatureFlagOn: Boolean = false
    private set

fun setEdgeToEdgeFeatureFlagOn() { isEdgeToEdgeFeatureFlagOn = true }
