package app.callbacks

import app.helpers.ViewUtils
import app.onboarding.SplashPresenter
import app.profile.MusicLanguagesPresenter

/**
 * R8-merged consumers over a presenter; kind picks the branch. 11: the splash screen's start-up
 * run is under way, so navigation waits for its result. 29: the music languages are being saved,
 * so the progress shows in place of the save button (MusicLanguagesCallback 0 and 1 swap them back).
 */
class PresenterCallback(@JvmField val presenter: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            11 -> (presenter as SplashPresenter).loaded = true
            29 -> {
                val view = (presenter as MusicLanguagesPresenter).view
                ViewUtils.show(view.binding.progressBar)
                ViewUtils.hide(view.binding.saveButton, null)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
