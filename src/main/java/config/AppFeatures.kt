package config

/** Whether the new architecture is loaded, taken from [AppConfig.enabled] once the start has set it. */
object AppFeatures {
    var newArchitecture = false
        private set

    fun init() {
        newArchitecture = AppConfig.enabled
    }
}
