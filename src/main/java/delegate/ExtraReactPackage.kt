package delegate

import com.facebook.react.ReactPackage

/** A linked package whose modules are not part of this code: it hands the host none. */
class ExtraReactPackage : ReactPackage
