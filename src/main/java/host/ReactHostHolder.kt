package host

import com.facebook.react.ReactHost

/** The process's one React host, built by MainApplication on first use. */
object ReactHostHolder {
    var instance: ReactHost? = null
}
