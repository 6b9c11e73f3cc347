package app.flags

/** Which reports the crash reporter collects, as the settings JSON's "features" object gives them. */
class FeatureFlags(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
)
