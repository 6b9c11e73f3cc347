package catalog

import app.profile.AccountPresenter
import dagger.Lazy
import javax.inject.Provider
import app.catalog.presenter.LandingPresenter

/**
 * The screen graph's presenter factory over a facade, the saved queue, the analytics tracker and
 * the config; which of the first two comes lazily picks the presenter: the facade the landing
 * presenter on the start-up loader, the saved queue the account presenter on the account facade.
 */
class BitCodecs private constructor(
    @JvmField val facade: () -> Any?, @JvmField val savedQueue: () -> Any?,
    @JvmField val analytics: Provider<*>, @JvmField val config: Provider<*>, @JvmField val account: Boolean
) : Provider<Any?> {
    constructor(facade: Lazy<*>, savedQueue: Provider<*>, analytics: Provider<*>, config: Provider<*>) :
        this({ facade.get() }, { savedQueue.get() }, analytics, config, false)

    constructor(facade: Provider<*>, savedQueue: Lazy<*>, analytics: Provider<*>, config: Provider<*>) :
        this({ facade.get() }, { savedQueue.get() }, analytics, config, true)

    @Suppress("UNCHECKED_CAST")
    private fun <T> (() -> Any?).value(): T = invoke() as T

    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? =
        if (account) AccountPresenter(facade.value(), savedQueue.value(), analytics.value(), config.value())
        else LandingPresenter(facade.value(), savedQueue.value(), analytics.value(), config.value())
}
