// Stands in for React Native's ReactApplicationContext: the application's React context that
// modules are made with.
package com.facebook.react.bridge

import android.content.Context

class ReactApplicationContext(context: Context) : ReactContext(context)
