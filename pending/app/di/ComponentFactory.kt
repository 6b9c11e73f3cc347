/*
 * Builds the services of a ServiceContainer on demand. The object is a zero-argument function, and
 * invoke switches on index to construct one service: indices 0 to 28 each pick a distinct service,
 * and every other value, negative ones included, falls through to a LanguageRepository. Each
 * branch takes its collaborators from the container, most of them through `.value`, so building
 * one service first reads others from the container. Branches 0, 17, 25 and the fallback wrap a
 * plain request in an EtagCachedRequest, and all of them share the container's etagStore and
 * bitCodecs.
 */
package app.di

import android.content.Context
import app.acm.AdditionalConsentModeService
import app.cache.CacheStore
import app.common.SettingsRequest
import app.consentapi.ConsentServiceImpl
import consent.tcf.ConsentManager
import app.consentmapping.ConsentEventMapper
import app.consentmapping.ConsentMapper
import app.consentrequest.ConsentSaveRequest
import app.consentsession.ConsentSession
import app.consentstate.ConsentStateMapper
import app.consent3.ConsentController
import app.coroutines.DispatcherProvider
import app.endpoints.ConfigApi
import app.consent5.ConsentUrlProvider
import app.etag.EtagStore
import app.http.NetworkClient
import app.language.LanguageFacade
import app.languagerepo.LanguageRepository
import app.languagestate.LanguageState
import app.lifecycle.LifecycleListener
import app.lifecycle.LifecycleListenerCallback
import app.loggedrequest.LoggedRequest
import app.logging.LogHolder
import app.lookup.LookupRequest
import app.lookupapi.LookupApi
import app.lookupservice.LookupService
import app.network.RestClient
import app.network.cache.EtagCachedRequest
import app.persist.PrefsAdapter
import app.persistcodec.EncodedPrefsStore
import app.persistjson.JsonPrefsStore
import app.requests.EndpointRequest
import app.services.StatusReporter
import app.settingsload.SettingsLoader
import app.settingsstorage.SettingsStorage
import storage.PrefsStorage
import app.storagemigration.StorageMigration
import app.templaterequest.TemplateRequest
import app.templates.TemplateRepository
import app.templateservice.TemplateService
import app.translations.TranslationLoader
import app.util.MapFactory
import app.variant.VariantHolder
import kotlin.jvm.internal.Lambda

/**
 * Builds one of the services of [container]; [index] selects which one.
 */
class ComponentFactory(
    val container: ServiceContainer,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every call builds a new object, except index 13, which returns the NetworkClient kept in
     * ClientHolder once one exists; invoke itself keeps no other state between calls.
     */
    override fun invoke(): Any? {
        val b = container
        when (index) {
            0 -> {
                // The endpoint request is wrapped so its responses go through the same ETag store
                // and codecs that the template and variant requests of branches 17 and 25 use.
                val request = EndpointRequest(b.restClient, b.urlProvider.value, 1)
                val cachedRequest = EtagCachedRequest(
                    request,
                    b.jsonParser,
                    b.logger,
                    b.etagStore.value,
                    b.bitCodecs.value
                )
                return AdditionalConsentModeService(cachedRequest, b.storage.value, b.logger)
            }
            1 -> {
                val urlProvider = b.urlProvider.value
                // The request needs the id from the settings provider's config, so the settings
                // provider is read before the loader is built; branch 2 reads the same id for
                // ConfigApi.
                val request = SettingsRequest(
                    b.restClient,
                    urlProvider,
                    b.settingsProvider.value.config().id
                )
                return TranslationLoader(request, b.languageRepository, b.dispatchers, b.logger)
            }
            2 -> {
                return ConfigApi(
                    b.restClient,
                    b.urlProvider.value,
                    b.settingsProvider.value.config().id
                )
            }
            3 -> {
                // Loading combines the dispatchers, the storage and the container's config API.
                return SettingsLoader(b.dispatchers, b.storage.value, b.configApi.value)
            }
            4 -> {
                // The callback holds both the settings loader and the consent controller, so
                // reading it here resolves both.
                return LifecycleListenerCallback(b.settingsLoader.value, b.consentController.value)
            }
            5 -> {
                val storage = b.storage.value
                return StorageMigration(b.logger, storage)
            }
            6 -> {
                val urlProvider = b.urlProvider
                // All four consent requests share one rest client and one JSON parser, and
                // `urlProvider.value` is read again for each request.
                val consentSaveRequest = ConsentSaveRequest(b.restClient, urlProvider.value, b.jsonParser)
                // The next three request objects differ in their extra arguments: the first also
                // gets the consent controller, the second gets nothing more, and the third gets
                // the settings provider.
                val controllerRequest = com.usercentrics.sdk.v2.consent.api.b_2(
                    b.restClient,
                    urlProvider.value,
                    b.jsonParser,
                    b.consentController.value
                )
                val basicRequest = com.usercentrics.sdk.v2.consent.api.c_2(
                    b.restClient,
                    urlProvider.value,
                    b.jsonParser
                )
                val settingsAwareRequest = com.usercentrics.sdk.v2.consent.api.d_2(
                    b.restClient,
                    urlProvider.value,
                    b.jsonParser,
                    b.settingsProvider.value
                )
                return ConsentServiceImpl(
                    b.dispatchers,
                    b.logger,
                    consentSaveRequest,
                    controllerRequest,
                    basicRequest,
                    settingsAwareRequest,
                    b.storage.value,
                    b.languageRepository,
                    b.languageState.value
                )
            }
            7 -> {
                // The lookup request only needs the rest client, and LookupApi pairs it with the
                // shared JSON parser.
                val lookupApi = LookupApi(LookupRequest(b.restClient), b.jsonParser)
                return LookupService(
                    b.dispatchers,
                    b.lookupCache.value,
                    lookupApi,
                    b.languageState.value
                )
            }
            8 -> {
                val contextHolder = b.contextHolder.value
                // `context!!` throws a NullPointerException when the holder has no context, so
                // this branch needs a container built with a non-null Context; MODE_PRIVATE keeps
                // the file readable only by this app.
                val sharedPreferences = contextHolder.context!!.getSharedPreferences(
                    "usercentrics",
                    Context.MODE_PRIVATE
                )
                return PrefsStorage(sharedPreferences)
            }
            9 -> {
                return ConsentSession(
                    b.consentService.value,
                    b.languageState.value,
                    b.languageRepository,
                    b.storage.value,
                    b.sessionStore.value,
                    b.additionalConsentModeService.value,
                    b.logger
                )
            }
            10 -> {
                val context = b.contextHolder.value.context!!
                // `<packageName>_preferences` is the file name that Android's default shared
                // preferences use, so this store sees the app's default preferences, unlike the
                // private file that branch 8 opens.
                val sharedPreferences = context.getSharedPreferences(
                    context.packageName + "_preferences",
                    Context.MODE_PRIVATE
                )
                return PrefsStorage(sharedPreferences)
            }
            11 -> {
                return DispatcherProvider(b.backgroundDispatcher.value, b.mainDispatcher.value)
            }
            12 -> {
                return EtagStore(b.cacheStore.value, b.dispatchers)
            }
            13 -> {
                val timeout = b.timeout.value
                // ClientHolder.instance is static, so one NetworkClient is shared by every
                // container and every later call; the timeout read above only counts when the
                // first client is created, and later timeouts are ignored.
                val holder = ClientHolder.instance ?: ClientHolder().also {
                    ClientHolder.instance = it
                }
                return holder.client ?: NetworkClient(timeout).also {
                    holder.client = it
                }
            }
            14 -> {
                return RestClient(b.networkClient.value, b.settingsProvider.value, b.dispatchers)
            }
            15 -> {
                val storage = b.storage
                // The three mappers are new for each ConsentManager and all use the same storage;
                // only the state mapper also needs the storage migration.
                val stateMapper = ConsentStateMapper(b.logger, storage.value, b.storageMigration.value)
                val consentMapper = ConsentMapper(b.logger, storage.value)
                val eventMapper = ConsentEventMapper(b.logger, storage.value)
                // consentSession is passed as is, without `.value`, unlike the other container
                // dependencies in this call.
                return ConsentManager(
                    b.consentSession,
                    storage.value,
                    b.languageState.value,
                    b.encodedPrefsStore.value,
                    b.sessionStore.value,
                    stateMapper,
                    consentMapper,
                    eventMapper,
                    b.consentController.value,
                    b.additionalConsentModeService.value,
                    b.logger
                )
            }
            16 -> {
                return TemplateService(b.templateRepository.value, b.dispatchers)
            }
            17 -> {
                // This branch builds the same ETag-cached wrapping as branch 0, but around a
                // template request.
                val request = TemplateRequest(b.restClient, b.urlProvider.value)
                val cachedRequest = EtagCachedRequest(
                    request,
                    b.jsonParser,
                    b.logger,
                    b.etagStore.value,
                    b.bitCodecs.value
                )
                return TemplateRepository(cachedRequest, b.storage.value, b.logger)
            }
            18 -> {
                return LifecycleListener(b.lifecycleListenerCallback.value)
            }
            19 -> {
                // Branches 19, 20 and 21 stack up: PrefsAdapter wraps prefsStorage, JsonPrefsStore
                // adds the JSON parser on top of the adapter, and EncodedPrefsStore adds bitCodecs
                // on top of that.
                return PrefsAdapter(b.prefsStorage.value)
            }
            20 -> {
                return JsonPrefsStore(b.prefsAdapter.value, b.jsonParser)
            }
            21 -> {
                return EncodedPrefsStore(b.jsonPrefsStore.value, b.bitCodecs.value)
            }
            22 -> {
                // The log level comes from the container's options, and each LogHolder gets a new
                // MapFactory(8).
                return LogHolder(b.options.loggerLevel, MapFactory(8))
            }
            23 -> {
                return ConsentUrlProvider(b.config)
            }
            24 -> {
                return SettingsStorage(b.dataStore.value, b.prefsStorage.value)
            }
            25 -> {
                // This LoggedRequest gets 0 as its last argument, while the fallback branch builds
                // one with 1; VariantHolder also receives the encoded prefs store.
                val request = LoggedRequest(b.logger, b.urlProvider.value, b.restClient, 0)
                val cachedRequest = EtagCachedRequest(
                    request,
                    b.jsonParser,
                    b.logger,
                    b.etagStore.value,
                    b.bitCodecs.value
                )
                return VariantHolder(cachedRequest, b.encodedPrefsStore.value)
            }
            26 -> {
                // StatusReporter is built here with 1, while the fallback handler in
                // ProviderFactory uses 0.
                return LanguageFacade(
                    b.languageRepository,
                    b.remoteSource.value,
                    StatusReporter(b.logger, 1),
                    b.dispatchers
                )
            }
            27 -> {
                return LanguageState(b.languageFacade.value)
            }
            28 -> {
                // The controller receives the whole container rather than single dependencies, and
                // branches 4, 6 and 15 in turn read consentController from the container.
                return ConsentController(b)
            }
            else -> {
                // Two ETag-cached requests share one etagStore and one bitCodecs: an
                // EndpointRequest with 0 as its last argument and a LoggedRequest with 1. This
                // mirrors branches 0 and 25, which use 1 and 0.
                val urlProvider = b.urlProvider
                val etagStore = b.etagStore
                val bitCodecs = b.bitCodecs
                val endpointRequest = EtagCachedRequest(
                    EndpointRequest(b.restClient, urlProvider.value, 0),
                    b.jsonParser,
                    b.logger,
                    etagStore.value,
                    bitCodecs.value
                )
                val loggedRequest = EtagCachedRequest(
                    LoggedRequest(b.logger, urlProvider.value, b.restClient, 1),
                    b.jsonParser,
                    b.logger,
                    etagStore.value,
                    bitCodecs.value
                )
                return LanguageRepository(endpointRequest, loggedRequest)
            }
        }
    }
}
