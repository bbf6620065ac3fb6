package config

/** Whether the new architecture is loaded, taken from [AppConfig.newArchitectureEnabled] once the start has set it. */
object AppFeatures {
    var newArchitecture = false
        private set

    fun init() {
        newArchitecture = AppConfig.newArchitectureEnabled
    }
}
