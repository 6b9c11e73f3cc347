package com.google.firebase.messaging

import android.content.Context
import app.galsalin.AppConfig
import com.galraro.data.version.VersionRepository
import javax.inject.Provider
import retrofit2.Retrofit

/** The application graph's factory over three providers; kind 13 builds the version repository. */
class q_2(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    override fun get(): Any? = VersionRepository(first.get() as Context, second.get() as Retrofit, third.get() as AppConfig)
}
