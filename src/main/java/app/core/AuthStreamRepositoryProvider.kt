/*
 * Builds either an AuthRepository (variant 0) or a StreamRepository (any other variant) from three
 * providers read on each get() call. Both get a Context and a Retrofit, but the third provider
 * must yield an AppConfig for variant 0 and a RealmCache otherwise.
 */
package app.core

import android.content.Context
import app.galsalin.AppConfig
import app.library.queries.RealmCache as RealmRepository
import app.settings.SettingsHelper
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.stream.StreamRepository
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class AuthStreamRepositoryProvider(
        private val module: SettingsHelper,
        private val contextProvider: Provider<*>,
        private val retrofitProvider: Provider<*>,
        private val appConfigProvider: Provider<*>,
        private val variant: Int) : Factory<Any> {
    /**
     * A provider that yields the wrong type makes its cast throw ClassCastException when get()
     * runs, not when the factory is constructed.
     */
    override fun get(): Any = when (variant) {
        0 -> AuthRepository(
                contextProvider.get() as Context,
                retrofitProvider.get() as Retrofit,
                appConfigProvider.get() as AppConfig
        )

        else -> StreamRepository(
                contextProvider.get() as Context,
                retrofitProvider.get() as Retrofit,
                appConfigProvider.get() as RealmRepository
        )
    }
}
