package app.settings

import app.flags.FeatureFlags
import app.time.TimeProvider
import org.json.JSONObject

/** Session limits of the crash reporter's settings ("session" object). */
class SessionLimits(@JvmField val maxCustomExceptionEvents: Int, @JvmField val maxCompleteSessionsCount: Int)

/** The crash reporter's settings as read from its settings JSON. */
class Settings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: SessionLimits,
    @JvmField val featureFlagData: FeatureFlags,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
) {
    fun isExpired(currentTimeMillis: Long): Boolean = expiresAtMillis < currentTimeMillis
}

interface SettingsParser {
    fun parseSettings(timeProvider: TimeProvider, obj: JSONObject): Settings
}
