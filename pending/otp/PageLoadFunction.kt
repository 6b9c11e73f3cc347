package otp

import javax.inject.Provider
import otp.presenter.MobileVerifyPresenter

/**
 * The screen graph's presenter factory over one dependency holder; kind 0 builds the phone number
 * screen's presenter on the store holder (1 to 3 are not known yet).
 */
class PageLoadFunction(@JvmField val source: Provider<*>, @JvmField val kind: Int) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> MobileVerifyPresenter(source.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
