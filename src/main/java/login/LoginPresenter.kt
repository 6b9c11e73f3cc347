package login

import app.login.EmailOtpPresenter
import app.login.PlernLoginPresenter
import app.subscription.flow.SubscribeOtpPresenter
import app.subscription.flow.SubscribeTermsPresenter
import javax.inject.Provider
import ui.dialogs.TvAuthPresenter

/**
 * The screen graph's presenter factory over one dependency holder; kind picks the presenter: 0 the
 * e-mail code screen's, 1 the login-selection screen's (on UserSessionDependencies), 3 the TV
 * sign-in dialog's on the single user-repository holder, 5 the subscription code screen's, 6 the
 * subscription terms screen's (2 and 4 are not known yet).
 */
class LoginPresenter(@JvmField val source: Provider<*>, @JvmField val kind: Int) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> EmailOtpPresenter(source.value())
        1 -> PlernLoginPresenter(source.value())
        3 -> TvAuthPresenter(source.value())
        5 -> SubscribeOtpPresenter(source.value())
        6 -> SubscribeTermsPresenter(source.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
