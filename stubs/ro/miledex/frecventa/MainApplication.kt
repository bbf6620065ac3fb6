// temporary: stands for MainApplication until issue 7 takes it up (createReactHost there is made non-private)
package ro.miledex.frecventa

import android.app.Application
import com.facebook.react.ReactHost

class MainApplication : Application() {
    companion object {
        fun createReactHost(application: MainApplication): ReactHost = TODO("MainApplication is taken up by issue 7")
    }
}
