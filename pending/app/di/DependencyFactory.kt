/*
 * Builds the SDK's dependencies on demand, one kind per factoryId, and serves as the lazy
 * initializer behind ServiceContainer's properties. Each branch reads other container lazies, so
 * creating one dependency can first create the ones it needs, such as storage before the TCF
 * manager. Id 0 builds consent storage and brings stored data up to version 5 before returning it.
 * Ids 2 and 4 wrap request handlers in EtagCachedRequest objects that share one etag store,
 * parser, logger and app info.
 */
package app.di

import actions.ActionRegistry
import app.consent5.ConsentUrlProvider
import app.etag.EtagStore
import app.network.cache.EtagCachedRequest
import client.ConsentClient
import com.usercentrics.sdk.services.deviceStorage.migrations.MigrationException
import consent.tcf.TcfConsentManager
import consentmode.AdditionalConsentModeService
import language.ConsentLanguage
import migrations.JsonMigration
import migrations.LegacyStorageKey
import migrations.StorageMigration
import migrations.VersionMigration
import playback.PlaybackStreamProvider
import playback.PlaybackUrlProvider
import prefs.PrefsStoragePair
import results.ResultHolder
import storage.ConsentStorage
import storage.PrefsStorage
import storage.StorageApi
import storage.StorageKey
import tracking.TrackingProvider
import translations.TranslationService
import ui.TcfUiProvider
import variants.VariantProvider

/**
 * Ids 0 to 4 have their own branch and every other id builds ConsentLanguage; ServiceContainer
 * uses 0 through 5.
 */
internal class DependencyFactory(private val container: ServiceContainer, private val factoryId: Int) : Function0<Any> {

    override fun invoke(): Any = when (factoryId) {
        0 -> createConsentStorage()
        1 -> {
            // Reading userDataService.value runs id 2 on first access; lazy returns the same
            // instance after that, so every consumer shares one ResultHolder and one event bus.
            val consentClient = ConsentClient(container.userDataService.value as ResultHolder, container.getEventBus())
            val registry = ActionRegistry()
            // Reading consentManager.value runs id 0, so the first TcfConsentManager build also
            // runs any pending storage migration.
            TcfConsentManager(
                logger = container.getLogger(),
                containerNullable = container.getConsentStorage(),
                storageApi = container.consentManager.value as StorageApi,
                moduleRegistry = container.moduleRegistry.value as TrackingProvider,
                variantProvider = container.variantProvider.value as VariantProvider,
                aggregator = container.aggregator.value as AdditionalConsentModeService,
                consentClient = consentClient,
                dispatcher = container.getEventBus(),
                registry = registry
            )
        }
        2 -> {
            val playbackUrlProvider = PlaybackUrlProvider(container.getSdkContext(), container.networkDispatcher.value as ConsentUrlProvider)
            val consentClient = ConsentClient(container.getSdkContext(), container.networkDispatcher.value as ConsentUrlProvider)
            // The consent and playback requests share one etagStore instance and differ only in
            // their request handler.
            val consentRequest = EtagCachedRequest(
                requestHandler = consentClient,
                parser = container.getJsonParser(),
                logger = container.getLogger(),
                etagStore = container.etagStore.value as EtagStore,
                info = container.appInfo.value as BitCodecs
            )
            val playbackRequest = EtagCachedRequest(
                requestHandler = playbackUrlProvider,
                parser = container.getJsonParser(),
                logger = container.getLogger(),
                etagStore = container.etagStore.value as EtagStore,
                info = container.appInfo.value as BitCodecs
            )
            ResultHolder(
                consentRequest = consentRequest,
                playbackRequest = playbackRequest
            )
        }
        3 -> {
            // A value of 0 or -5 logs a warning and becomes 10000, while 3000 is kept; the result
            // is returned as a boxed Long because invoke returns Any.
            var timeout = container.options.timeoutMillis
            if (timeout <= 0L) {
                container.getLogger().warn(
                    "\n                    Invalid timeoutMillis=$timeout, using the default one \n                    10000 milliseconds. Only positive timeout \n                    values are allowed (>0).\n                    ".trimIndent(),
                    null
                )
                timeout = 10000L
            }
            timeout
        }
        4 -> TranslationService(
            translationRepository = EtagCachedRequest(
                requestHandler = PlaybackStreamProvider(container.getSdkContext(), container.networkDispatcher.value as ConsentUrlProvider),
                parser = container.getJsonParser(),
                logger = container.getLogger(),
                etagStore = container.etagStore.value as EtagStore,
                info = container.appInfo.value as BitCodecs
            )
        )
        else -> ConsentLanguage(
            deviceLanguageProvider = container.tcfUiProvider.value as TcfUiProvider,
            logger = container.getLogger(),
            deviceLanguage = container.options.e
        )
    }

    /**
     * ConsentStorage is given target version 5 and the migration list, and the steps below call
     * migrate for each version gap.
     */
    private fun createConsentStorage(): ConsentStorage {
        val storages = PrefsStoragePair(
            container.storageSettingsA.value as PrefsStorage,
            container.storageSettingsB.value as PrefsStorage
        )
        val logger = container.getLogger()
        val jsonParser = container.getJsonParser()
        val migrations = ArrayList<StorageMigration>()
        migrations.add(VersionMigration(storages, 1, 0))
        migrations.add(VersionMigration(storages, 2, 1))
        migrations.add(JsonMigration(storages, 3))
        migrations.add(VersionMigration(storages, 4, 2))
        migrations.add(VersionMigration(storages, 5, 3))
        val storage = ConsentStorage(storages, logger, 5, migrations, jsonParser)

        val preferences = storage.defaultStorage.preferences
        // A missing version key reads as 0, which is treated as either a fresh install or legacy
        // data.
        val storedVersion = preferences.getInt(StorageKey.STORAGE_VERSION.text, 0)
        // Without a stored version, migrating is only needed when legacy keys are present
        val needsMigration = if (storedVersion == 0) {
            LegacyStorageKey.values().any { key ->
                storage.storagePair.legacyStorage.preferences.contains(key.text)
            }
        } else {
            // With a stored 3 this is true and the loop runs 3→4 and 4→5. With 0 and legacy keys
            // it runs all five steps from 0→1, and with 0 and no legacy keys it runs none. Values
            // of 5 or more skip migration.
            storedVersion < 5
        }
        if (needsMigration) {
            ((storedVersion + 1)..5).forEach { to ->
                val from = to - 1
                try {
                    storage.migrate(from, to)
                } catch (e: Throwable) {
                    // Any failure stops the remaining steps and is wrapped with the failing pair,
                    // so the version write below is skipped. The next run therefore starts again
                    // from the stored version.
                    throw MigrationException("Cannot migrate stored data from $from to $to", e)
                }
            }
        }
        // The version is always written, on fresh installs and after successful migration alike,
        // and a stored value above 5 is overwritten with 5.
        preferences.edit().putInt(StorageKey.STORAGE_VERSION.text, 5).apply()
        return storage
    }
}
