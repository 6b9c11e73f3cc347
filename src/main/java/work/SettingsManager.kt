package work

import javax.inject.Provider
import presenter.fenririx.FenriRixLandingPresenter

/**
 * The screen graph's presenter factory over three providers; kind 2 builds the family profiles
 * screen's presenter on the family facade, the saved queue and the config (24 is not known yet).
 */
class SettingsManager(
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        2 -> FenriRixLandingPresenter(first.value(), second.value(), third.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
