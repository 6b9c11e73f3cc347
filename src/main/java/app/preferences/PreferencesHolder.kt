package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preferences [preferencesStore] keeps, with the last snapshot loaded or written held in memory. */
class PreferencesHolder(val preferencesStore: DataStore<Preferences>) {
    var preferences: Preferences? = null
        private set

    fun set(preferences: Preferences) {
        this.preferences = preferences
    }
}
