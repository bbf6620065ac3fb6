package flags

/**
 * The feature flags React Native runs with, handed to its flag override at start: kind 0 is the
 * new architecture's defaults (the stable channel's).
 */
open class ReactFlagDefaults(val kind: Int) {
    override fun toString() = "${javaClass.simpleName}($kind)"
}
