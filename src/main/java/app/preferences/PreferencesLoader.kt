package app.preferences

import kotlinx.coroutines.flow.first

/**
 * Loads stored preferences once into the holder, taking only the first value the data flow emits.
 */
class PreferencesLoader(private val holder: PreferencesHolder) {
	suspend fun load() {
		// Keeps a read-only copy of the first stored preferences
		holder.set(holder.preferencesStore.data.first().toPreferences())
	}
}
