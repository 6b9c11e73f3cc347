/*
 * get() builds a new object on every call from two providers, choosing one of nine classes by
 * index. Indices 0 to 7 are matched explicitly, and any other value, including 8 or a negative
 * number, yields a TranslationRepository. Each provider value is cast to the type its constructor
 * expects, so a mismatch throws ClassCastException. AnalyticsContext here is g8.AnalyticsContext.
 */
package app.core

import app.analytics.AnalyticsTracker
import android.content.Context
import com.galraro.data.packages.PackageRepository
import com.galraro.data.search.SearchDataSource
import com.galraro.data.subscription.SubscriptionRepository
import com.galraro.data.terms.TermsRepository
import com.galraro.data.tpauthentication.EmailAvailabilityService
import com.galraro.data.translation.TranslationRepository
import app.galsalin.AppConfig
import g8.AnalyticsContext
import javax.inject.Provider
import retrofit2.Retrofit
import player.settings.PlayerSettings
import reward.badge.RewardBadgeRepository
import app.settings.SettingsHelper
import app.storage2.MediaFileCache

// Builds the binding selected by index from the two given providers.
class ServiceFactory(@JvmField val module: SettingsHelper,@JvmField val firstProvider: Provider<*>,@JvmField val secondProvider: Provider<*>,@JvmField val index: Int):Provider<Any?> {override fun get():Any {return when(index) {0->MediaFileCache(firstProvider.get()as Context,secondProvider.get()as AnalyticsContext)
// Indices 1, 2, 3, 6 and the else branch all take a Context and a Retrofit in that order.
1->PackageRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit)
2->RewardBadgeRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit)
3->SearchDataSource(firstProvider.get()as Context,secondProvider.get()as Retrofit)
// The second provider is cast to AppConfig here, not Retrofit.
4->PlayerSettings(firstProvider.get()as Context,secondProvider.get()as AppConfig)
// The order is reversed here, with Retrofit first and AnalyticsTracker second, and no Context is
// passed.
5->SubscriptionRepository(firstProvider.get()as Retrofit,secondProvider.get()as AnalyticsTracker)
6->TermsRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit)
// Both providers must yield Retrofit instances.
7->EmailAvailabilityService(firstProvider.get()as Retrofit,secondProvider.get()as Retrofit)
else->TranslationRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit)
}}}
