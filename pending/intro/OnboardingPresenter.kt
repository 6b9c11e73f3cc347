package intro

import app.sync2.PlaybackDependencies
import javax.inject.Provider

/**
 * The screen graph's factory over seven providers after a first argument; kind 8 builds the
 * playback dependencies (6, 7 and 9 are not known yet).
 */
class OnboardingPresenter(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val fifth: Provider<*>,
    @JvmField val sixth: Provider<*>,
    @JvmField val seventh: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = PlaybackDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value())
}
