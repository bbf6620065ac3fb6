// Stands in for SoLoader: Robolectric loads no native libraries, so init keeps the context and the
// library mapping it is given.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    var context: Context? = null
        private set
    var soMapping: Any? = null
        private set

    @JvmStatic fun init(context: Context, soMapping: Any?) {
        this.context = context
        this.soMapping = soMapping
    }
}
