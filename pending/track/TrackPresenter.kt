package track

import app.di2.ServiceProvider
import app.onboarding.PreferencesOnboardingPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over the config and a dependency holder; config first builds
 * the preferences onboarding screen's presenter on the onboarding facade (what the holder-first form
 * builds is not known yet).
 */
class TrackPresenter private constructor(
    @JvmField val config: ServiceProvider, @JvmField val source: Provider<*>, @JvmField val configFirst: Boolean
) : Provider<Any?> {
    constructor(config: ServiceProvider, source: Provider<*>) : this(config, source, true)

    constructor(source: Provider<*>, config: ServiceProvider) : this(config, source, false)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = PreferencesOnboardingPresenter(config.value(), source.value())
}
