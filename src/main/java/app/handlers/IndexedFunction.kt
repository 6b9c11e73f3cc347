package app.handlers

import app.profile.SettingsPresenter
import io.reactivex.functions.Function

/** The stored start-up auto-play switch as a flag; unset means off. */
class IndexedFunction(val presenter: SettingsPresenter, val kind: Int) : Function<String, Boolean> {
    override fun apply(stored: String): Boolean = stored.toBoolean()
}
