/*
 * Holds the SDK options and a set of lazily created dependencies, each a Lazy<Any> whose
 * initializer is a factory object chosen by an integer id. Nothing is built until a property's
 * value is read. Factories call back into this container, so dependencies are resolved on demand
 * and not in declaration order. Kotlin's default lazy is synchronized, so each dependency is built
 * at most once, and one whose initializer throws is retried on the next access. The typed getters
 * cast the stored values, and resetTimer cancels the shared timer and can clear consent storage.
 */
package app.di

import actions.ActionDispatcher
import android.content.Context
import app.http.NetworkClient
import app.json.JsonParser
import com.usercentrics.sdk.UsercentricsOptions
import config.SdkConfig
import consent.sort.ConsentPair
import app.launcher.AppLog
import com.galraro.data.user.SessionManager2
import storage.ConsentStorage
import storage.StorageApi
import subscription.billing.TimerHolder

public class ServiceContainer(public val options: UsercentricsOptions, context: Context) {

    /**
     * Uses the value from options.ruleSetId when h returns non-null, and otherwise falls back to
     * options.settingsId.
     */
    public val settingsId: String = com.bumptech.glide.c_2.h(options.ruleSetId) ?: options.settingsId

    /**
     * Taken from options.h unchanged when the container is constructed.
     */
    public val config: SdkConfig = options.h

    /**
     * SingletonFactory initializers get neither the container nor the context, so they cannot
     * depend on other entries.
     */
    public val appInfo: Lazy<Any> = lazy(SingletonFactory.APP_INFO)
    public val providerOne: Lazy<Any> = lazy(ProviderFactory(this, context, 1))
    /**
     * Holds a Long that DependencyFactory validates, falling back to 10000 when the configured
     * value is not positive.
     */
    public val timeoutMillis: Lazy<Any> = lazy(DependencyFactory(this, 3))
    public val contextOne: Lazy<Any> = lazy(ContextFactory(context, 1))
    public val component13: Lazy<Any> = lazy(ComponentFactory(this, 13))
    public val networkDispatcher: Lazy<Any> = lazy(ComponentFactory(this, 23))
    public val sdkContext: Lazy<Any> = lazy(ComponentFactory(this, 14))
    public val logger: Lazy<Any> = lazy(ComponentFactory(this, 22))
    public val component2: Lazy<Any> = lazy(ComponentFactory(this, 2))
    public val component17: Lazy<Any> = lazy(ComponentFactory(this, 17))
    public val consentStorageProvider: Lazy<Any> = lazy(ComponentFactory(this, 29))
    public val tcfUiProvider: Lazy<Any> = lazy(ComponentFactory(this, 7))
    public val translationService: Lazy<Any> = lazy(DependencyFactory(this, 4))
    public val component26: Lazy<Any> = lazy(ComponentFactory(this, 26))
    public val moduleRegistry: Lazy<Any> = lazy(ComponentFactory(this, 6))
    public val component15: Lazy<Any> = lazy(ComponentFactory(this, 15))
    public val consentLanguage: Lazy<Any> = lazy(DependencyFactory(this, 5))
    public val timerHolder: Lazy<Any> = lazy(ComponentFactory(this, 18))
    public val component4: Lazy<Any> = lazy(ComponentFactory(this, 4))
    /**
     * This entry and storageSettingsB are paired by DependencyFactory id 0 as the default and
     * legacy preference stores that migration reads.
     */
    public val storageSettingsA: Lazy<Any> = lazy(ComponentFactory(this, 10))
    public val storageSettingsB: Lazy<Any> = lazy(ComponentFactory(this, 8))
    /**
     * The first read builds ConsentStorage and runs pending migrations, so a MigrationException
     * can surface from .value here.
     */
    public val consentManager: Lazy<Any> = lazy(DependencyFactory(this, 0))
    public val component3: Lazy<Any> = lazy(ComponentFactory(this, 3))
    public val component16: Lazy<Any> = lazy(ComponentFactory(this, 16))
    public val variantProvider: Lazy<Any> = lazy(ComponentFactory(this, 21))
    public val component19: Lazy<Any> = lazy(ComponentFactory(this, 19))
    public val component20: Lazy<Any> = lazy(ComponentFactory(this, 20))
    public val component27: Lazy<Any> = lazy(ComponentFactory(this, 27))
    public val settingsRepository: Lazy<Any> = lazy(ComponentFactory(this, 9))
    public val component5: Lazy<Any> = lazy(ComponentFactory(this, 5))
    /**
     * Built by DependencyFactory id 2, and read by id 1 when it creates the TCF consent client.
     */
    public val userDataService: Lazy<Any> = lazy(DependencyFactory(this, 2))
    public val tcfConsentManager: Lazy<Any> = lazy(DependencyFactory(this, 1))
    public val jsonParser: Lazy<Any> = lazy(SingletonFactory.JSON_PARSER)
    public val consentValue: Lazy<Any> = lazy(SingletonFactory.CONSENT_VALUE)
    public val defaultValue: Lazy<Any> = lazy(SingletonFactory.DEFAULT_VALUE)
    public val eventBus: Lazy<Any> = lazy(ComponentFactory(this, 11))
    public val contextZero: Lazy<Any> = lazy(ContextFactory(context, 0))
    public val component1: Lazy<Any> = lazy(ComponentFactory(this, 1))
    public val storage: Lazy<Any> = lazy(SingletonFactory.STORAGE)
    public val component24: Lazy<Any> = lazy(ComponentFactory(this, 24))
    public val etagStore: Lazy<Any> = lazy(ComponentFactory(this, 12))
    public val component28: Lazy<Any> = lazy(ComponentFactory(this, 28))
    public val component25: Lazy<Any> = lazy(ComponentFactory(this, 25))
    public val providerZero: Lazy<Any> = lazy(ProviderFactory(this, context, 0))
    public val aggregator: Lazy<Any> = lazy(ComponentFactory(this, 0))

    /**
     * Each getter forces creation on first call and casts the result, so a factory that returns
     * another type throws ClassCastException at this point.
     */
    public fun getSettings(): SessionManager2 =
        settingsRepository.value as SessionManager2

    public fun getEventBus(): ActionDispatcher =
        eventBus.value as ActionDispatcher

    public fun getSdkContext(): NetworkClient =
        sdkContext.value as NetworkClient

    public fun getJsonParser(): JsonParser =
        jsonParser.value as JsonParser

    public fun getLogger(): AppLog =
        logger.value as AppLog

    public fun getConsentStorage(): ConsentPair =
        consentStorageProvider.value as ConsentPair

    /**
     * The holder is created on first call, and its timer is cancelled before being cleared so that
     * a scheduled run does not fire later.
     */
    public fun resetTimer(isBackground: Boolean) {
        val holder = timerHolder.value as TimerHolder
        holder.timer?.cancel()
        holder.timer = null

        if (isBackground) {
            // The event is dispatched before the storage is cleared; reading consentManager may
            // first build storage and run migrations if nothing has touched it yet.
            getEventBus().dispatch(PlaylistFetchFunction(this, null))
            (consentManager.value as StorageApi as ConsentStorage).clear()
        }
    }
}
