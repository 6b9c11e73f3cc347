package startup

import app.secureprefs.EncryptedPreferences

/**
 * Removes the preference entries a one-time move has copied into the database: kind 0 the stream
 * history, kind 1 the local mix tracks and their last-synced time.
 */
class PreferenceCleanupConsumer(private val preferences: EncryptedPreferences, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> preferences.removeKey("stream_history")
            else -> {
                preferences.removeKey("local_mix_tracks")
                preferences.removeKey("local_mix_last_synced")
            }
        }
    }
}
