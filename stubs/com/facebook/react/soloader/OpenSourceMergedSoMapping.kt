// Stands in for React Native's OpenSourceMergedSoMapping: the native-library mapping SoLoader is given.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
