package com.google.firebase.messaging

import android.content.Context
import app.catalog.presenter.LandingPresenter
import app.galsalin.AppConfig
import app.onboarding.SplashPresenter
import app.sync2.AdAuthHolder
import app.sync2.TpAuthTokenHolder
import com.galraro.data.version.VersionRepository
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The graphs' factory over three providers, after a module or a fourth provider; kind picks what
 * get() builds: 6 the splash presenter on the start-up facade, 7 the landing screen's presenter on
 * the start-up loader, 13 the version repository, 14 the e-mail sign-in token holder, 16 the ad
 * holder (15 is not known yet).
 */
class q_2(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        6 -> SplashPresenter((module as Provider<*>).value(), first.value(), second.value(), third.value())
        7 -> LandingPresenter((module as Provider<*>).value(), first.value(), second.value(), third.value())
        14 -> TpAuthTokenHolder(first.value(), second.value(), third.value())
        16 -> AdAuthHolder(first.value(), second.value(), third.value())
        13 -> VersionRepository(first.get() as Context, second.get() as Retrofit, third.get() as AppConfig)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
