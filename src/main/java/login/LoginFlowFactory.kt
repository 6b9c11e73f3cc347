package login

import app.login.EmailVerifyPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the config; kind 0 builds the
 * e-mail check screen's presenter on the sign-in flow holder (1, over the terms holder, is not known
 * yet).
 */
class LoginFlowFactory(@JvmField val source: Provider<*>, @JvmField val config: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> EmailVerifyPresenter(source.value(), config.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
