// Stands in for React Native's EventDispatcher.
package com.facebook.react.uimanager.events

interface EventDispatcher
