// Stands in for React Native's ReactRoot under its shrunk name.
package com.facebook.react.uimanager

interface x
