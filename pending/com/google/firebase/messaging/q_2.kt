package com.google.firebase.messaging

import android.content.Context
import app.galsalin.AppConfig
import app.sync2.AdAuthHolder
import app.sync2.TpAuthTokenHolder
import com.galraro.data.version.VersionRepository
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The graphs' factory over three providers; kind picks what get() builds: 13 the version
 * repository, 14 the e-mail sign-in token holder, 16 the ad holder (6, 7 and 15 are not known yet).
 */
class q_2(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        14 -> TpAuthTokenHolder(first.value(), second.value(), third.value())
        16 -> AdAuthHolder(first.value(), second.value(), third.value())
        else -> VersionRepository(first.get() as Context, second.get() as Retrofit, third.get() as AppConfig)
    }
}
