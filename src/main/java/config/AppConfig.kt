package config

import release.AppBuildChannel

/** The start's settings: the release channel, and whether the new architecture (fabric) is on. */
object AppConfig {
    var channel: AppBuildChannel = AppBuildChannel.STABLE
    var newArchitectureEnabled: Boolean = false
}
