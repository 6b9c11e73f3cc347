package otp

import javax.inject.Provider
import otp.presenter.MobileVerifyPresenter

/**
 * The screen graph's presenter factory over one dependency holder; kind 0 builds the phone number
 * screen's presenter on the store holder, 3 the playlist picker's search on the search holder (1 and 2
 * fill fields that nothing reads).
 */
class PageLoadFunction(@JvmField val source: Provider<*>, @JvmField val kind: Int) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> MobileVerifyPresenter(source.value())
        3 -> app.playlist.picker.SearchPresenter(source.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
