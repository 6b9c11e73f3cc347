/*
 * Wraps SharedPreferences string access. Each write and removal uses its own editor and apply(),
 * which updates memory at once and disk asynchronously.
 */
package storage

import android.content.SharedPreferences

class PrefsStorage(val prefs: SharedPreferences) {

    fun readString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun writeString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun removeValue(key: String) {
        prefs.edit().remove(key).apply()
    }
}
