package app.mappers

import app.profile.SettingsPresenter
import io.reactivex.functions.Function

/** The stored auto-sync switch as a flag; unset means on. */
class IndexedMapper(val presenter: SettingsPresenter, val kind: Int) : Function<String, Boolean> {
    override fun apply(stored: String): Boolean = stored.isEmpty() || stored.toBoolean()
}
