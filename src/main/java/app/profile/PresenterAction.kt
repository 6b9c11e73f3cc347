package app.profile

import ads.DialogHolder
import presenter.fenririx.EditFenriRixPresenter

/**
 * On subscription to a switch to a family profile (doOnSubscribe) the progress dialog is shown
 * over the screen: kind 28 the account screen (its view's own loading dialog), kind 4 the profile
 * editor. The results' handlers dismiss it. Kind 0, the settings page's consent load: its loading
 * indicator shows (PresenterCallback hides it again). Named as the Java settings dialog listener
 * names it; the Kotlin callers import it under their own names.
 */
class PresenterAction(@JvmField val presenter: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            28 -> (presenter as AccountPresenter).view.showLoadingDialog()
            4 -> DialogHolder.show((presenter as EditFenriRixPresenter).view, false)
            0 -> (presenter as SettingsPresenter).view.binding.loadingIndicator.visibility = android.view.View.VISIBLE
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
