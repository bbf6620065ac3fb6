package release

/**
 * React Native's release channel the app is built for; its ordinal picks the feature-flag
 * override at start (MainApplication).
 */
enum class AppBuildChannel { STABLE, CANARY, EXPERIMENTAL }
