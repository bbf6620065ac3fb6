package flags

/** The flags a pre-release channel runs with over the defaults: kind 0 canary, 1 experimental. */
class ReactFlagOverride(kind: Int) : ReactFlagDefaults(kind)
