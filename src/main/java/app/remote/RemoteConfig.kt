package app.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote settings the app reads, from Firebase Remote Config (its defaults until a fetch activates values). */
class RemoteConfig(private val config: FirebaseRemoteConfig) {
    fun getString(key: String): String = config.getString(key)

    fun getLong(key: String): Long = config.getLong(key)

    fun isNewApiEnabled(): Boolean = config.getBoolean("is_new_api_enabled")
}
