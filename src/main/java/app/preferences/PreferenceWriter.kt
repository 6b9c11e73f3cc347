/*
 * Applies one value to a mutable preferences snapshot, removing the key when the value is null,
 * then passes the updated preferences to the holder.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferenceWriter(
	private val value: Any?,
	private val key: Preferences.Key<Any>,
	private val holder: PreferencesHolder
) {
	suspend fun write(preferences: MutablePreferences) {
		when (value) {
			null -> {
				preferences.remove(key)
			}
			else -> {
				preferences[key] = value
			}
		}
		holder.set(preferences)
	}
}
