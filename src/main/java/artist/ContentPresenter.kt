package artist

import app.login.PlernStartupPresenter
import app.profile.MusicLanguagesPresenter
import javax.inject.Provider
import otp.presenter.AcceptTermsPresenter
import passcode.SetPasscodePresenter
import presenter.fenririx.EditFenriRixPresenter

/**
 * The screen graph's presenter factory over one dependency holder; kind picks the presenter: 0 the
 * family profile editor's on the history dependencies, 1 the start-up sign-in screen's on the session
 * coordinator, 3 the accept-terms screen's on the session holder, 4 the set-passcode screen's on its
 * family-profile store, 2 the music languages screen's on the user repository holder.
 */
class ContentPresenter(@JvmField val source: Provider<*>, @JvmField val kind: Int) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> EditFenriRixPresenter(source.value())
        1 -> PlernStartupPresenter(source.value())
        2 -> MusicLanguagesPresenter(source.value())
        3 -> AcceptTermsPresenter(source.value())
        4 -> SetPasscodePresenter(source.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
