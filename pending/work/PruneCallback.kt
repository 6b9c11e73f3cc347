package work

import app.onboarding.SplashPresenter
import app.sync2.PackagePurchaseDependencies
import app.sync2.ProfileTagDependencies
import app.sync2.TpAuthFlowHolder
import javax.inject.Provider

/**
 * The screen graph's factory over three providers after a first argument; kind picks the dependency
 * holder get() builds: 13 the profile's tags, 14 the e-mail sign-in flow, 15 the package purchase; 4
 * (a provider first) the splash presenter on the start-up facade, translations, analytics and config.
 */
class PruneCallback(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        4 -> SplashPresenter((module as Provider<*>).value(), first.value(), second.value(), third.value())
        13 -> ProfileTagDependencies(first.value(), second.value(), third.value())
        14 -> TpAuthFlowHolder(first.value(), second.value(), third.value())
        15 -> PackagePurchaseDependencies(first.value(), second.value(), third.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
