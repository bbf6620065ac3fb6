// Stands in for React Native's UIManager.
package com.facebook.react.bridge

interface UIManager
