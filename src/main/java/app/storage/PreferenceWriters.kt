package app.storage

import app.secureprefs.EncryptedPreferences

/** Typed writes into the encrypted preferences, stored as text as the other typed writes are. */
object PreferenceWriters {

    @JvmStatic
    fun putBoolean(value: Boolean, preferences: EncryptedPreferences, key: String) =
        preferences.putString(key, value.toString())
}
