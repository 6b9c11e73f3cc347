/*
 * Stores consent settings, TCF data, migrations and the consent and session buffers as JSON
 * strings in preference storage. Settings reads go through an in-memory cache that saveSettings
 * replaces and clear resets. TCF and buffer reads go back to storage on every call. Most reads
 * fall back to empty defaults when the stored string is blank or fails to parse. saveSettings
 * checks the new version against the cached one and may set a user-action flag before it writes.
 */
package storage

import tcmodel.TcfStorageKey as TcfKey
import app.consent6.ConsentTask
import app.json.JsonParser
import app.json.JsonSafeParser
import app.sync2.MultiStepHandler
import com.usercentrics.sdk.services.deviceStorage.migrations.MigrationNotFoundException
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentAction
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType
import com.usercentrics.sdk.services.deviceStorage.models.StorageService
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import consent.ui.model.ConsentDataHolder
import consent.ui.model.PredefinedUILanguageSettings
import consent.ui.model.ServiceModel
import consent.ui.model.VersionPart
import kotlin.reflect.typeOf
import app.launcher.AppLog
import kotlinx.serialization.serializer
import platform.ServiceUtils

class ConsentStorage(
    val dependencies: MultiStepHandler,
    val logger: AppLog,
    version: Int,
    val migrations: ArrayList<ConsentTask>,
    parser: JsonParser
) : StorageApi {

    /**
     * Both casts throw ClassCastException if the handler's stores are not PrefsStorage. tcfPrefs
     * is only touched by clear, while every read and write here, the TCF JSON included, goes to
     * prefs.
     */
    val tcfPrefs: PrefsStorage = dependencies.primary as PrefsStorage
    val prefs: PrefsStorage = dependencies.secondary as PrefsStorage

    // Cache and variables
    var settingsCache: StorageSettings? = null

    /**
     * Returns the cached settings when present; otherwise it reads and parses the stored JSON. A
     * blank or unparseable value yields an all-empty StorageSettings that is cached just the same,
     * so later calls skip storage until saveSettings or clear changes the cache.
     */
    override fun getSettings(): StorageSettings {
        return settingsCache ?: run {
            val data = prefs.readString(StorageKey.SETTINGS.text, null)
            val decoded = if (data.isNullOrBlank()) null else
                JsonSafeParser.parseOrNull(StorageSettings.serializer(), data, logger)

            val settings = decoded ?: StorageSettings(
                controllerId = "",
                platformId = "",
                language = "",
                services = listOf(),
                version = ""
            )
            settingsCache = settings
            settings
        }
    }

    /**
     * Not cached: each call re-reads prefs, and a missing, blank or unparseable value yields a
     * default StorageTCF().
     */
    override fun getTcf(): StorageTCF {
        val data = prefs.readString(StorageKey.TCF.text, null) ?: ""
        return if (data.isNotBlank())
            JsonSafeParser.parseOrNull(StorageTCF.serializer(), data, logger) ?: StorageTCF()
        else StorageTCF()
    }

    /**
     * Gives the latest update time across stored services, or null when there are no services or
     * none reports one; getLatestServiceUpdate computes the same value.
     */
    fun getLatestUpdatedDate(): Long? {
        return getSettings().services
            .mapNotNull {
                it.latestUpdate()
            }
            .maxOrNull()
    }


    override fun getConsentsBuffer(): ConsentsBuffer {
        ServiceUtils.checkState()
        val data = prefs.readString(StorageKey.CONSENTS_BUFFER.text, null)
        // A missing value is passed as an empty string with no logger, and a null parse result
        // becomes an empty buffer.
        return JsonSafeParser.parseOrNull(ConsentsBuffer.serializer(), data ?: "", null) ?: ConsentsBuffer(
            listOf()
        )
    }

    /**
     * Runs only a single-step migration. For current 2 and new 3, every task with index 3 runs in
     * list order, but asking for 2 to 4 matches nothing and throws MigrationNotFoundException even
     * if tasks 3 and 4 exist.
     */
    override fun applyMigration(currentVersion: Int, newVersion: Int) {
        val plan = migrations.find { it.index - 1 == currentVersion && it.index == newVersion }
        if (plan != null) {
            migrations.forEach { migration ->
                if (migration.index - 1 == currentVersion && migration.index == newVersion) {
                    migration.run()
                }
            }
        } else {
            throw MigrationNotFoundException(currentVersion, newVersion)
        }
    }

    fun getSessionBuffer(): List<StorageSessionEntry> {
        ServiceUtils.checkState()
        val data = prefs.readString(StorageKey.SESSION_BUFFER.text, null)
        // Blank or missing data yields an empty list; otherwise the string is decoded directly
        // rather than through parseOrNull, so malformed JSON surfaces as an exception to the
        // caller.
        return if (data.isNullOrBlank()) listOf()
        else {
            val json = JsonSafeParser.JSON
            json.decodeFromString(json.serializersModule.serializer(typeOf<List<StorageSessionEntry>>()), data) as List<StorageSessionEntry>
        }
    }

    /**
     * The version check reads settingsCache, not prefs, so it only runs once the cache has been
     * filled by getSettings or an earlier save.
     */
    override fun saveSettings(settings: ConsentDataHolder, services: List<ServiceModel>) {
        // Save user action required if needed
        settingsCache?.version?.takeIf { it.isNotBlank() }?.let { storedVersion ->
            settings.versionParts.takeIf { it.isNotEmpty() }?.let { selectedParts ->
                val new = settings.version.split('.')
                // Example: stored 1.2.3, new 1.3.0 with MINOR selected, so index 1 compares 3 with
                // 2 and the flag is written. Each version needs at least as many dot-separated
                // parts as the highest selected part indexes.
                val store = storedVersion.split('.')

                // Check versions
                if (selectedParts.contains(VersionPart.MAJOR.ordinal) && new[0] != store[0]
                    || selectedParts.contains(VersionPart.MINOR.ordinal) && new[1] != store[1]
                    || selectedParts.contains(VersionPart.PATCH.ordinal) && new[2] != store[2]
                ) {
                    // This flag is only ever set to true here; clear removes it along with the
                    // other StorageKey entries.
                    prefs.writeString(StorageKey.USER_ACTION_REQUIRED.text, "true")
                }
            }
        }

        // Resolve language
        val language = settings.run {
            // Ad-tech settings take the language from garveVoSelection, others from
            // campaignEventStore; the !! below throws if the chosen source is null.
            if (isGarveVo) {
                garveVoSelection?.let { it.languageSettings.current }
            } else {
                campaignEventStore?.let { (it.data as PredefinedUILanguageSettings).current }
            }
        }!!

        // Services
        val storageEntries = services.map {
            // essential is filled from consent.status, and each history entry is converted to its
            // storage form through fromInternal.
            StorageService(
                id = it.id,
                name = it.name,
                essential = it.consent.status,
                history = it.consent.history.map { history ->
                    StorageConsentHistory(
                        action = StorageConsentAction.fromInternal(history.action),
                        status = history.status,
                        type = StorageConsentType.fromInternal(history.type),
                        serviceId = history.serviceId,
                        timestamp = history.timestamp
                    )
                }
            )
        }

        // Cache and save to disk
        val newSettings = StorageSettings(
            controllerId = settings.controllerId,
            platformId = settings.platformId,
            language = language.isoCode,
            version = settings.version,
            services = storageEntries
        )
        // The cache is replaced before the write, so getSettings returns the new value even though
        // PrefsStorage writes with apply().
        settingsCache = newSettings
        return prefs.writeString(StorageKey.SETTINGS.text, JsonSafeParser.JSON.encodeToString(StorageSettings.serializer(), newSettings))
    }

    override fun saveConsentsBuffer(buffer: ConsentsBuffer) {
        ServiceUtils.checkState()
        prefs.writeString(
            StorageKey.CONSENTS_BUFFER.text,
            JsonSafeParser.JSON.encodeToString(ConsentsBuffer.serializer(), buffer)
        )
    }

    fun getLatestServiceUpdate(): Long? {
        return getSettings().services
            .mapNotNull {
                it.latestUpdate()
            }
            .maxOrNull()
    }

    /**
     * Written as a Set, so equal entries collapse; getSessionBuffer reads the same key back as a
     * List.
     */
    fun saveSessionBuffer(buffer: Set<StorageSessionEntry>) {
        val json = JsonSafeParser.JSON
        return prefs.writeString(
            StorageKey.SESSION_BUFFER.text,
            json.encode(serializerFor(json.serializersModule, typeOf<Set<StorageSessionEntry>>()), buffer)
        )
    }

    /**
     * Removes every StorageKey from prefs, then every TcfKey plus the literal keys from tcfPrefs.
     * It then drops the cache, so the next getSettings re-reads storage and finds defaults.
     */
    override fun clear() {
        logger.d("Clearing local storage", null)
        StorageKey.values().forEach {
            prefs.removeValue(it.text)
        }
        tcfPrefs.run {
            TcfKey.values().forEach {
                removeValue(it.key)
            }
            // Publisher restriction keys 1 to 11
            for (i in 1 until 12) {
                removeValue("IABTCF_PublisherRestrictions$i")
            }
            removeValue("IABUSPrivacy_String")
        }
        settingsCache = null
    }
}
