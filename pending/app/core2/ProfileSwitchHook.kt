package app.core2

import ads.DialogHolder
import app.profile.AccountPresenter
import presenter.fenririx.EditFenriRixPresenter

/**
 * On subscription to a switch to a family profile (doOnSubscribe) the progress dialog is shown
 * over the screen: kind 28 the account screen (its view's own loading dialog), kind 4 the profile
 * editor. The results' handlers dismiss it.
 */
class ProfileSwitchHook(@JvmField val presenter: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            28 -> (presenter as AccountPresenter).view.showLoadingDialog()
            4 -> DialogHolder.show((presenter as EditFenriRixPresenter).view, false)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
