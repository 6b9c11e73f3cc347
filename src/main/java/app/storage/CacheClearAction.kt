package app.storage

import app.secureprefs.EncryptedPreferences

// Variant 0 clears the stream history; any other variant clears the local mix cache.
class CacheClearAction(@JvmField val cache: EncryptedPreferences, @JvmField val variant: Int) : (Any) -> Unit {

    /**
     * Removes keys only; other entries in the same preferences are kept.
     */
    override fun invoke(item: Any) {
        when (variant) {
            0 -> cache.removeKey("stream_history")
            else -> {
                cache.removeKey("local_mix_last_synced")
                cache.removeKey("local_mix_tracks")
            }
        }
    }

}
