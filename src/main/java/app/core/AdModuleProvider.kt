/*
 * Builds a new object on each get() call from the single contextProvider, chosen by the variant
 * fixed at construction: 0 casts its value to Retrofit for an AdRepository, and any other value
 * casts it to Context for a CountryQueryBuilder.
 */
package app.core

import android.content.Context
import app.settings.SettingsHelper
import app.user.CountryQueryBuilder
import com.galraro.data.ad.AdRepository
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class AdModuleProvider(private val module: SettingsHelper,
                           private val contextProvider: Provider<*>,
                           private val variant: Int) : Factory<Any> {
    override fun get(): Any = when (variant) {
        0 -> AdRepository(
                contextProvider.get() as Retrofit,
        )
        else -> CountryQueryBuilder(
                contextProvider.get() as Context,
        )
    }
}
