/*
 * Runs the process-wide startup. It builds the dependency component, initializes Realm and the
 * third-party SDKs that AppConfig turns on, decides analytics consent, and applies the locale and
 * custom fonts. It then sets the default Realm configuration and moves pending local-mix tracks,
 * stream history and two preference values out of encrypted preferences. The companion instance
 * and applicationComponent are shared state that later code reads. Order matters: instance and
 * lifecycle callbacks come before super.onCreate, Realm.init comes before any Realm configuration,
 * and the default configuration comes before RealmCache.reopen and the saves.
 */
package com.galraro.application

import actions.StartupCallable
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.task.CTExecutorFactory
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kochava.base.Tracker
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.galraro.R
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.widget.PlayerWidget
import app.galsalin.AppConfig
import consent.ConsentResultHandler
import app.library.queries.RealmCache
import database.RealmDatabaseMigration
import database.SaveStreamHistoryCallable
import app.di2.AppComponent
import app.di2.AppComponent2
import helpers.AppUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import app.keys.KeyHasher
import app.secureprefs.EncryptedPreferences
import app.launcher.AppLog
import app.storage.LegacyDatabaseMigrator
import app.support.UtilityHub
import app.settings.SettingsHelper
import app.compat2.CompatBridge
import realm.RealmQueryFilters
import observers.AppLifecycleObserver
import observers.StartupCallbacks
import app.launcher.OverlayIntentLauncher
import presentation.PresentationModule
import privacy.ConsentRequester
import helpers.initUsercentrics
import setup.LocalMixSyncFunction
import startup.LastSyncedMapper
import app.storage.CacheClearAction as PreferenceCleanupConsumer
import sync.LocalMixSynchronizer
import task.NotificationChannelTask
import tracking.ContentPresenter
import app.actions.NavigationFunction
import app.analytics.AdjustLifecycleCallbacks
import app.analytics.AttributionListener
import app.analytics.FontLoader
import app.analytics.FontWeight
import java.util.LinkedList
import java.util.UUID
import app.helpers.ViewUtils

/**
 * Declared open, so the class can be subclassed. All of its setup happens in onCreate, and
 * createFactory is only usable after onCreate has assigned applicationComponent.
 */
open class TunedApplication : Application() {
    @JvmField
    var isReady: Boolean = false

    /**
     * Fixed at true, so every setUp call below takes its production branch: Kochava log level 0,
     * RevenueCat INFO, AppsFlyer NONE, and Adjust with the production environment and SUPRESS
     * logging.
     */
    @JvmField
    val isProduction: Boolean = true

    /**
     * Assigned at the start of onCreate. Reading it earlier, for example through createFactory,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var applicationComponent: AppComponent

    /** The app-wide action under way (Constants.APP_UPDATE while the app is updated); screens read it. */
    var appAction: String? = null

    companion object {
        /** The running application, set first thing in onCreate. */
        lateinit var instance: TunedApplication
    }

    /** Whether any of the app's screens is started (the process lifecycle is at least STARTED). */
    val isInForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)

    override fun onCreate() {
        // Set before any other step, so TunedApplication.instance is already available to
        // everything that runs during the rest of onCreate.
        instance = this
        // Runs before super.onCreate, so these activity callbacks are in place before the base
        // Application setup.
        initLifeCycleListeners()
        super.onCreate()

        // The legacy database is migrated before the component is built, and a fresh migrator
        // instance is handed to AppComponent.
        LegacyDatabaseMigrator(this).migrateLegacyDatabase()
        // The component supplies appConfig, analyticsTracker, userRepository and dbProvider to the
        // steps below, and createFactory wraps it later.
        applicationComponent = AppComponent(
            LegacyDatabaseMigrator(this),
            RealmQueryFilters(21),
            UtilityHub(21),
            SettingsHelper(21),
            CompatBridge(20),
            PresentationModule(21))
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
        // Must precede the RealmConfiguration.Builder and every Realm access further down in
        // onCreate.
        Realm.init(this)
        val builder = applicationComponent.appConfig

        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF.intValue())

        // setup cleverTap notifications
        notificationSetup(applicationContext)

        // setup Kochava Config
        setUpKochava(isProduction)

        // setup revenueCat billing service
        if (builder.isRevenueCatEnabled) {
            setUpBillingService(isProduction)
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Setup FireBase remote config
        if (builder.isRemoteConfigEnabled) {
            setUpFirebaseConfig()
        }

        // setup admob config
        if (builder.isAdmobEnabled) {
            setUpAdmobConfig(this)
        }

        // setup AppsFlyer config
        if (builder.isAppsFlyerEnabled) {
            setUpAppsFlyerConfig(this, isProduction)
        }

        // setup Adjust config
        if (builder.isAdjustEnabled) {
            setUpAdjustConfig(this, isProduction)
        }

        // enable analytics tracking depending on the user's consent
        val gaManager = applicationComponent.analyticsTracker
        val userRepository: UserRepository = applicationComponent.userRepository
        val currentUser: User? = userRepository.currentUser
        val isGuest: Boolean = currentUser == null ||
            (currentUser.logins.isNullOrEmpty() && !currentUser.isSubProfile)
        val userOptedIn: Boolean = currentUser?.optedIn ?: false
        if (!builder.isTrackingConsentRequired) {
            gaManager.setConsent(true)
        } else if (isGuest) {
            gaManager.setConsent(false)
        } else if (builder.isConsentManagerEnabled) {
            try {
                // An exception from initUsercentrics is swallowed, so the consent request on the
                // next line still runs.
                initUsercentrics(this)
            } catch (e: Exception) {
                // initialization failures are ignored
            }
            // In this branch setConsent is not called directly. Consent is left to
            // ConsentResultHandler, which is given gaManager.
            ConsentRequester.request(ConsentResultHandler(gaManager, 12)) { NavigationFunction(6)(it) }
        } else {
            gaManager.setConsent(userOptedIn)
        }

        // The callable runs on the io scheduler, and StartupCallbacks receives its success or
        // error on the main thread. onCreate does not wait for it.
        Single.fromCallable(StartupCallable(9, 0.toByte()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StartupCallbacks.onSuccess, StartupCallbacks.onError)

        // Uses the same AppConfig as the SDK switches above.
        setUpLanguage(builder)

        // replace the system font families with the custom typefaces
        if (builder.isCustomFontEnabled) {
            val black = FontLoader.loadFont(this, FontWeight.BLACK)
            val bold = FontLoader.loadFont(this, FontWeight.BOLD)
            val semiBold = FontLoader.loadFont(this, FontWeight.SEMI_BOLD)
            val medium = FontLoader.loadFont(this, FontWeight.MEDIUM)
            val regular = FontLoader.loadFont(this, FontWeight.REGULAR)
            val light = FontLoader.loadFont(this, FontWeight.LIGHT)
            val thin = FontLoader.loadFont(this, FontWeight.THIN)
            // Only weights that loaded successfully get an entry. The map then replaces the whole
            // system font map, so families whose font returned null are missing from it entirely.
            // The bold weight is stored under the "serif" family.
            val fontMap = HashMap<String, Typeface>()
            if (black != null) {
                fontMap["sans-serif-black"] = black
            }
            if (bold != null) {
                fontMap["serif"] = bold
            }
            if (semiBold != null) {
                fontMap["sans-serif-condensed"] = semiBold
            }
            if (medium != null) {
                fontMap["sans-serif-medium"] = medium
            }
            if (regular != null) {
                fontMap["sans-serif"] = regular
            }
            if (light != null) {
                fontMap["sans-serif-light"] = light
            }
            if (thin != null) {
                fontMap["sans-serif-thin"] = thin
            }
            try {
                // Typeface's private static field is replaced by reflection; set takes null
                // because the field is static. If the field is missing or inaccessible, the error
                // is logged and the system fonts stay as they were.
                val declaredField = Typeface::class.java.getDeclaredField("sSystemFontMap")
                declaredField.isAccessible = true
                declaredField.set(null, fontMap)
                declaredField.isAccessible = false
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                AppLog.error("Can not set custom fonts, NoSuchFieldException")
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                AppLog.error("Can not set custom fonts, IllegalAccessException")
            }
        }

        // Initialize Realm
        val database = applicationComponent.dbProvider.get()
        // Casts the provided database to RealmCache, which throws ClassCastException if the
        // provider returns anything else.
        val realmDatabase = database as RealmCache
        // Raising the schema version requires a matching step in RealmDatabaseMigration, or
        // existing databases will not open. The default configuration must be set before
        // RealmCache.reopen and before the saves below use Realm.
        val realmConfiguration = RealmConfiguration.Builder()
            .name(realmDatabase.context.getString(2131951720) + ".realm")
            .schemaVersion(45L)
            .migration(RealmDatabaseMigration(realmDatabase))
            .build()
        // Every later Realm.getDefaultInstance use, including the saves below, opens the database
        // with this name, schema version and migration.
        Realm.setDefaultConfiguration(realmConfiguration)
        // Reopened only after the default configuration is set, so the reopened cache uses the
        // configuration just built.
        RealmCache.reopen(realmDatabase)

        // save a localMix
        val localMixObservable = LocalMixSynchronizer(this, database)
        // The local-mix save runs only when "local_mix_tracks" is stored.
        val localMixPrefs = EncryptedPreferences(this, "${packageName}_station_preferences")
        val localMixTracks: String? = localMixPrefs.readString("local_mix_tracks")
        if (localMixTracks != null) {
            // A missing timestamp becomes -1. A stored value that is not a number throws
            // NumberFormatException inside onCreate.
            val localMixLastSynced: Long = localMixPrefs.readString("local_mix_last_synced")?.toLong() ?: -1L
            val recentDataType = object : TypeToken<List<Track>>() {}
            // The JSON must be an array of Track objects. Only their ids go to the database; the
            // full list is passed on to LocalMixSyncFunction.
            val recentTracks: List<Track> = Gson().fromJson(localMixTracks, recentDataType.type)
            val localMixType = ProductType.LOCAL_MIX.value
            // Track ids are collected in list order. For example, tracks with ids 12 and 7 give
            // [12, 7].
            val realmTracks = ArrayList<Int>(recentTracks.size)
            for (track in recentTracks) {
                realmTracks.add(track.id)
            }
            // The ids are cached under the local-mix product type with the current time. The
            // result passes through LocalMixSyncFunction and then LastSyncedMapper, which carries
            // the stored timestamp, and is observed on the main thread.
            val trackRealmObjects = realmDatabase.cacheTrackDownloads(-1, localMixType, realmTracks,
                System.currentTimeMillis())
                .map(LocalMixSyncFunction(7, localMixObservable, recentTracks, false))
                .map(LastSyncedMapper().apply { lastSynced = localMixLastSynced })
                .observeOn(AndroidSchedulers.mainThread())
            // The cleanup consumer receives the same preferences that the tracks were read from,
            // so it runs only after the database step emits.
            ViewUtils.subscribe(trackRealmObjects, PreferenceCleanupConsumer(localMixPrefs, 1))
        }

        // save a streamHistory
        val streamPrefs = EncryptedPreferences(this, "${packageName}_stream_preferences")
        // Parsed into a raw LinkedList, so element types come straight from the JSON.
        val streamHistory = streamPrefs.readString("stream_history")
            ?.let { streamPrefs.gson.fromJson(it, LinkedList::class.java) }
        if (streamHistory != null) {
            // Each element must be a JSON string holding an integer. For example, ["12","7"] gives
            // [12, 7]. A numeric JSON element fails the String cast, and a non-numeric string
            // fails toInt; either one throws inside onCreate.
            val trackIds = streamHistory.map { (it as String).toInt() }
            // The save is timestamped with the current time, and its result is observed on the
            // main thread before the stream preferences are cleaned up.
            val recentTrackObservable = AppUtils.fromCallableOnIo(
                SaveStreamHistoryCallable(trackIds, realmDatabase, System.currentTimeMillis()))
                .observeOn(AndroidSchedulers.mainThread())
            ViewUtils.subscribe(recentTrackObservable, PreferenceCleanupConsumer(streamPrefs, 0))
        }

        // a unique_id that is not a UUID is kept as the msisdn
        val userPrefs = EncryptedPreferences(this, "${packageName}_device")
        val userPreferences = EncryptedPreferences(this, "${packageName}_user_preferences")
        // A stored id that parses as a UUID is left alone. Any other value, such as "12345", makes
        // UUID.fromString throw, and that value is copied into the user preferences as "msisdn".
        val uniqueID = userPrefs.readString("unique_id")
        if (uniqueID != null) {
            try {
                UUID.fromString(uniqueID)
            } catch (e: IllegalArgumentException) {
                userPreferences.putEncrypted("msisdn", uniqueID)
            }
        }

        // move the mobile data streaming setting from the stream to the settings preferences
        val streamPreferences = EncryptedPreferences(this, "${packageName}_stream_preferences")
        // The setting moves to a different preference file than the one it is read from.
        val settingsPreferences = EncryptedPreferences(this, "${packageName}_settings_preferences")
        // The presence check uses the formatted key, because EncryptedPreferences stores keys
        // through KeyHasher. After the value is moved, the old key is removed so this move runs at most
        // once. A value that does not read as true becomes false.
        if (streamPreferences.preferences.contains(KeyHasher.HASHER("allow_mobile_data_streaming") as String)) {
            val prefValue = streamPreferences.readString("allow_mobile_data_streaming")?.toBoolean()
            settingsPreferences.putEncrypted("allow_mobile_data_streaming", (prefValue ?: false).toString())
            streamPreferences.removeKey("allow_mobile_data_streaming")
        }

        // Runs last, after the stored data above has been handed to the database.
        PlayerWidget.update(this)
    }

    /**
     * A stored "language" always wins. Otherwise the first true flag in the when order decides the
     * locale. For example, with isGermanVariant set and no earlier flag set, the locale is "de",
     * but if isEnglishVariant1 is also set, "en" wins because it is checked first. With no match,
     * the current locale's language is applied again.
     */
    private fun setUpLanguage(builder: AppConfig) {
        val userPreferences = EncryptedPreferences(this, "${packageName}_application")
        val language = userPreferences.readString("language")
        when {
            language != null -> {
                ViewUtils.setLocale(this, language)
            }
            builder.isEnglishVariant1 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant2 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant3 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isGermanVariant -> {
                ViewUtils.setLocale(this, "de")
            }
            builder.isThaiVariant -> {
                ViewUtils.setLocale(this, "th")
            }
            builder.isEnglishVariant4 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant5 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant6 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant7 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant8 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant9 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant10 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant11 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isGreenlandicVariant -> {
                ViewUtils.setLocale(this, "kl")
            }
            builder.isEnglishVariant12 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant13 -> {
                ViewUtils.setLocale(this, "en")
            }
            builder.isEnglishVariant14 -> {
                ViewUtils.setLocale(this, "en")
            }
            else -> {
                ViewUtils.setLocale(this,
                    ViewUtils.getLocale(applicationContext).language)
            }
        }
    }

    /**
     *  init for AppCompatActivity's LifeCycle callbacks
     *  listener
     */
    private fun initLifeCycleListeners() {
        // The flag lives on CleverTap's ActivityLifecycleCallback. When it is already true,
        // ContentPresenter's callbacks are not registered at all by this method.
        if (ActivityLifecycleCallback.registered) { // Check to see if the lifecycle callbacks have already been registered or not
            AppLog.verbose("Lifecycle callbacks have already been registered")
            return
        }
        ActivityLifecycleCallback.registered = true // Set the boolean to true as the registerLifecycleCallbacks() is going to be called
        val mformattingController = ContentPresenter.callbacks
        this.unregisterActivityLifecycleCallbacks(mformattingController) // Make sure the CleverTapAPI instance is unregistered from the lifecycle callbacks

        // Proceed to register the CleverTapAPI instance to the lifecycle callbacks
        this.registerActivityLifecycleCallbacks(mformattingController)
        // This is reached only on the first call in the process, because the flag set above
        // short-circuits any later call.
        AppLog.info("Activity Lifecycle Callback successfully registered")
    }

    /**
     * init DI Implementation
     */
    fun createFactory(): AppComponent2 {
        // Reads applicationComponent, so it must only be called after onCreate has assigned it.
        return AppComponent2(
            OverlayIntentLauncher(21),
            applicationComponent
        )
    }

    /**
     * Method for auto-creating the Notification Channel for CleverTap
     */
    private fun notificationSetup(context: Context) {
        // Notification channels exist only from Android O onward, so older devices skip this whole
        // method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var cleverTapApi = CleverTapAPI.getDefaultInstance(context)
            // When there is no default instance, the first non-null instance in the map's key
            // iteration order is used.
            if (cleverTapApi == null) {
                val instances = CleverTapAPI.getInstances()
                if (instances != null && !instances.isEmpty()) {
                    for (accountId in instances.keys) {
                        cleverTapApi = instances[accountId]
                        if (cleverTapApi != null) {
                            break
                        }
                    }
                }
            }

            if (cleverTapApi == null) {
                AppLog.verbose("No CleverTap Instance found in CleverTapAPI#createNotificatonChannel")
            } else {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Channel creation is queued on CleverTap's io executor for that
                        // instance's config, so it finishes after onCreate has returned.
                        CTExecutorFactory.executors(cleverTapApi.coreState.config as CleverTapInstanceConfig)
                            .ioTask<Void>()
                            .execute("createNotificationChannel",
                                NotificationChannelTask(12, context, cleverTapApi))
                    }
                } catch (e: Throwable) {
                    // Any failure is only logged through the instance's own logger, under its
                    // account id. Startup continues.
                    val logger = cleverTapApi.coreState.config.logger
                    logger.verbose(
                        cleverTapApi.accountId,
                        "Failure creating Notification Channel",
                        e
                    )
                }
            }
        }
    }

    private fun setUpKochava(productionBuild: Boolean) {
        // The production build passes 0 and other builds pass 3, and the GUID comes from a string
        // resource.
        val logLevel = if (productionBuild) 0 else 3
        Tracker.configure(
            Tracker.Configuration(applicationContext)
                .setAppGuid(getString(2131952276))
                .setIntelligentConsentManagement(true)
                .setLogLevel(logLevel))
    }

    private fun setUpBillingService(productionBuild: Boolean) {
        // The log level is set on Purchases before configure, and the API key is read from a
        // string resource.
        Purchases.logLevel = if (productionBuild) LogLevel.INFO else LogLevel.DEBUG
        val apiKey = getString(2131952910)
        Purchases.configure(PurchasesConfiguration.Builder(this, apiKey).build())
    }

    private fun setUpFirebaseConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Applies default settings, then in-app defaults from an XML resource. fetchAndActivate is
        // not awaited, so reads return the defaults until a fetch is activated.
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        remoteConfig.setDefaultsAsync(2132213769)
        remoteConfig.fetchAndActivate()
    }

    private fun setUpAppsFlyerConfig(context: Context, productionBuild: Boolean) {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setLogLevel(if (productionBuild) AFLogger.LogLevel.NONE else AFLogger.LogLevel.VERBOSE)
        // Initialized with the dev key from resources and an AttributionListener. The context
        // parameter is not used; the application itself is passed instead.
        appsFlyer.init(getString(R.string.apps_flyer_dev_key), AttributionListener(), this)
    }

    private fun setUpAdmobConfig(context: Context) {
        // The id is looked up by resource name. MobileAds is initialized only when the id is
        // non-null and non-empty; otherwise an error is logged and ads stay uninitialized.
        val id = AppUtils.getStringByName(this, "admob_app_id")
        if (id != null && id.length != 0)
            MobileAds.initialize(context)
        else
            AppLog.error("Missing admob_app_id string for app that requires it")
    }

    private fun setUpAdjustConfig(context: Context, productionBuild: Boolean) {
        // Sandbox environment and verbose logging apply only when productionBuild is false.
        val environment = if (productionBuild)  AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX
        val logLevel = if (productionBuild)  com.adjust.sdk.LogLevel.SUPRESS else com.adjust.sdk.LogLevel.VERBOSE
        val config = AdjustConfig(context, this.getString(R.string.adjust_dev_key), environment)
        config.setLogLevel(logLevel)
        Adjust.onCreate(config)
        // Registered after Adjust.onCreate, so the activity callbacks follow the configured Adjust
        // instance.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }
}
