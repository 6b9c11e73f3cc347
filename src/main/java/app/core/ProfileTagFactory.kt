/*
 * get() builds a new object on every call from the four providers, casting each value to the
 * parameter type the chosen constructor expects. Index 0 gives a ProfileRepository, 1 a
 * StationRepository, and any other value a TagRepository. If a provider yields another type, the
 * cast throws ClassCastException. For every index the second and third providers must both yield
 * Retrofit instances.
 */
package app.core

import app.analytics.AnalyticsTracker
import android.content.Context
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.tag.TagRepository
import app.library.queries.RealmCache as AnalyticsContext
import javax.inject.Provider
import retrofit2.Retrofit
import app.settings.SettingsHelper

// Builds the binding selected by index from the four given providers.
class ProfileTagFactory(@JvmField val module: SettingsHelper,@JvmField val firstProvider: Provider<*>,@JvmField val secondProvider: Provider<*>,@JvmField val thirdProvider: Provider<*>,@JvmField val fourthProvider: Provider<*>,@JvmField val index: Int):Provider<Any?> {override fun get():Any {return when(index) {0->ProfileRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit,thirdProvider.get()as Retrofit,fourthProvider.get()as AnalyticsTracker)
// Index 1 and the else branch cast the fourth provider to the RealmCache alias AnalyticsContext,
// not AnalyticsTracker as index 0 does, so the fourth provider wired for them must differ.
1->StationRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit,thirdProvider.get()as Retrofit,fourthProvider.get()as AnalyticsContext)
else->TagRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit,thirdProvider.get()as Retrofit,fourthProvider.get()as AnalyticsContext)
}}}
