package result

/** The versions found for a module and the one chosen: 1 the preferred, -1 the fallback, 0 none. */
class LaunchResult {
    @JvmField var preferredVersion: Int = 0
    @JvmField var fallbackVersion: Int = 0
    @JvmField var selection: Int = 0
}
