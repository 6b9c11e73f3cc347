package account

import app.sync2.SettingsFacade
import app.sync2.VersionDependencies
import javax.inject.Provider

/**
 * The screen graph's factory over five providers after a first argument; kind 7 builds the version
 * dependencies, 8 the audio settings screen's facade.
 */
class AccountFactory(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val fifth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        7 -> VersionDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value())
        8 -> SettingsFacade(first.value(), second.value(), third.value(), fourth.value(), fifth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
