/*
 * Two classes carry behavior for many unrelated roles through generic slots. Dispatcher2Library
 * keeps up to three objects in first, second and third plus a kind code. Each constructor decides
 * which object goes in which slot, and each method casts the slots to the types its role needs, so
 * a method called on an instance built for another role throws ClassCastException.
 * Dispatcher2Unbuilt does the same for restoring a playback queue, reporting a skip, searching
 * stations and reporting offline playbacks. Only toString and apply look at kind; every other
 * method relies on being paired with the right constructor.
 */
package app.core

import T.n_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Choreographer
import appcore.CoreApp
import browser.CustomTabBuilder
import callbacks.CleanupCallback
import cleanup.AssetCleanupTask
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.internal.B_2
import com.google.android.gms.internal.ads.zzbhb
import com.google.android.gms.internal.ads.zzbhd
import com.google.android.gms.internal.ads.zzhhv
import com.google.android.gms.internal.firebase_auth_api.zzack
import com.google.android.gms.internal.firebase_auth_api.zzads
import com.google.android.gms.internal.firebase_auth_api.zzafz
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.packages.PackagesService
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.station.StationService
import com.galraro.data.station.model.Station
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.LoginType
import com.galraro.service.music.model.SavedTrackQueue
import app.sync2.ClientBuilder
import common.InAppAssetsStore
import common.InAppResourceProvider
import com.galraro.data.packages.PackageRepository
import app.sync2.PlaybackPolicy
import common.PlayerRepository
import common.ResultMapper
import com.galraro.data.station.StationRepository
import completions.IntentExtras
import app.galsalin.AppConfig
import app.dranera.DelayedAction
import app.dranera.PlaybackController
import app.dranera.TrackProductQueueAsset
import deferred.DeferredTasks
import device.DeviceStorage
import javax.inject.Provider
import diagnostics.AppLogger
import com.clevertap.android.sdk.Logger as CreatorFilter
import executors.TaskExecutors
import failures.FailureRunnable
import frames.FrameTicker
import functions.ValueMapper
import functions.ValueSupplier
import gateways.UserGateway
import history.HistoryStore
import app.library.queries.ProductHistoryWriter
import identity.AppIdentityResult
import installs.AssetExtractor
import io.realm.internal.OsResults
import io.realm.internal.OsSchemaInfo
import io.realm.Realm
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong
import app.login2.LoginFlow
import org.json.JSONException
import org.json.JSONObject
import phone.PhoneAuthRequest
import phoneauth.FallbackCallbacks
import phoneauth.PhoneAuthCallbacks
import app.videoplayer3.VideoPlaybackController
import player.PlayerUtils
import privacy.CcpaConsent
import providers.AppConfigProvider
import providers.PackagesServiceProvider
import providers.PlaybackUseCaseProvider
import providers.StationServiceProvider
import providers.UserGatewayProvider
import app.functional.ValueConsumer
import realtime.ConfigMetadata
import realtime.OriginalIdLocator
import realtime.RealtimeStreamClient
import realtime.SubtypeSubTitleFormatter
import res.ResourceHelper
import app.queue.PlayerSource
import storage.MediaControllerWrapper
import app.launcher.AppLog
import tracking.TrackingManager
import ui.ActivityHolder
import playback.PlaybackUseCase
import widget.DrawableManager
import widget.FontLoadCallback
import widget.FrameScheduler
import androidx.core.content.ContextCompat

// Library internals that R8 merged into Dispatcher2 (Firebase phone auth, Firebase remote-config realtime,
// CleverTap in-app assets and config, Realm column indices, appcompat tinted attributes and fonts, the ads
// custom-tab launcher, a frame ticker): no app file builds these kinds. Moved here unchanged; held out of the
// build (see /work/heldout.txt).
private class Dispatcher2Library : zzbhb, OnCompleteListener<Any?> {
    /**
     * Slot meanings depend on the constructor. Kind 21 holds the phone auth request, the phone
     * number or uid, and the FirebaseAuth. Kind 14 holds the cleanup store, the assets store and
     * the legacy store, which is the order onComplete and cleanupOldAssets read them in.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    /**
     * Every constructor sets kind. toString treats only kind 4 differently.
     */
    @JvmField var kind: Int = 0

    constructor(
        app: CoreApp?,
        installations: AssetExtractor?,
        idLocator: OriginalIdLocator?,
        formatter: SubtypeSubTitleFormatter?,
        context: Context?,
        namespace: String?,
        metadata: ConfigMetadata?,
        scheduledExecutor: ScheduledExecutorService?,
    ) {
        kind = 22
        // The same set object goes in first and is passed to the stream client, so flushIfNotEmpty
        // checks exactly the set the client was given.
        val listeners = LinkedHashSet<Any?>()
        first = listeners
        second = RealtimeStreamClient(app, installations, idLocator, formatter, context, namespace, listeners, metadata, scheduledExecutor)
        third = scheduledExecutor
    }

    /**
     * Reorders the arguments so that request lands in first, the phone number or uid in second and
     * auth in third.
     */
    constructor(auth: FirebaseAuth, request: PhoneAuthRequest, phoneNumberOrUid: String) : this(
        request, phoneNumberOrUid, auth, 21)

    private constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.kind = kind
    }

    constructor(
        cleanupStore: ClientBuilder?,
        resourceProvider: InAppResourceProvider?,
        inAppAssetsStore: InAppAssetsStore,
        legacyInAppsStore: ClientBuilder
    ) : this(cleanupStore, inAppAssetsStore, legacyInAppsStore, 14)

    constructor(logger: AppLogger, deviceStorage: DeviceStorage, ccpa: CcpaConsent) : this(logger, deviceStorage, ccpa, 11)

    /**
     * Stores the arguments in reverse order: trackingManager in first, config in second and
     * context in third.
     */
    constructor(context: Context?, config: CleverTapInstanceConfig?, trackingManager: TrackingManager?) : this(trackingManager, config, context, 6)

    constructor(realmColumnInfo: io.realm.internal.B_2?, schemaInfo: OsSchemaInfo?) {
        kind = 4
        // first starts as an empty concurrent map, which toString prints as class-to-value
        // entries.
        first = ConcurrentHashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        second = realmColumnInfo
        third = schemaInfo
    }

    constructor(frameScheduler: FrameScheduler?) {
        kind = 15
        kind = 15
        first = frameScheduler
        // FrameTicker receives this after first and second are assigned but while third is still
        // unset.
        second = Choreographer.getInstance()
        third = FrameTicker(this)
    }

    // Removes stored in-app assets that are no longer valid; runs at most once every 14 days.
    fun cleanupOldAssets(validAssetUrls: ArrayList<*>) {
        val now = System.currentTimeMillis()

        val legacyStore = third as ClientBuilder

        val lastCleanupPreferences = (legacyStore.preferenceStore as MediaControllerWrapper).getPreferences()
        // A missing preferences object or missing key counts as time 0, so the first run always
        // goes ahead. For example, a cleanup 10 days ago gives 864,000,000 ms, which is below
        // 1,209,600,000, so the method returns.
        if (now - (lastCleanupPreferences?.getLong("last_assets_cleanup", 0L) ?: 0L) < 1209600000L) return

        // Keys and values are the same URL strings, so duplicates collapse and only the key set
        // matters. An entry that is not a String throws ClassCastException.
        val validAssetMap = validAssetUrls.map { it as String to it }.toMap()
        val assetsStore = second as InAppAssetsStore
        val prefsAssetMap: Map<String, *>? =
            (assetsStore.storage as MediaControllerWrapper).getPreferences()?.all ?: emptyMap<String, Any?>()

        // Every key in the asset preferences is a candidate. A key expires when its URL is not in
        // the valid list and now is later than the long stored under it, with a missing value read
        // as 0. For example, a stored 1,000 and now 2,000 mark an unlisted URL for removal.
        val expiredAssets = (prefsAssetMap?.keys ?: emptySet<String>())
            .filter {
                !validAssetMap.containsKey(it) &&
                        now > ((assetsStore.storage as MediaControllerWrapper).getPreferences()?.getLong(it, 0L) ?: 0L)
            }

        val cleanupCallback = CleanupCallback(this, 0)

        val cleanupStore = first as ClientBuilder
        // Each expired URL gets its own task on the I/O executor, and all tasks share one
        // CleanupCallback. The method does not wait for them, so the cleanup timestamp below may
        // be written before any removal finishes.
        expiredAssets.forEach {
            val taskExecutors = cleanupStore.executors as TaskExecutors
            val ioExecutor = taskExecutors.ioExecutor
            taskExecutors.createTask(ioExecutor, ioExecutor, "ioTaskNonUi")
                .execute("InAppCleanupStrategyExecutors", AssetCleanupTask(cleanupStore, it, cleanupCallback, 2))
        }

        (legacyStore.preferenceStore as MediaControllerWrapper).getPreferences()
            ?.edit()?.putLong("last_assets_cleanup", now)?.apply()

    }

    /**
     * Synchronized on this instance. The stream is started only when at least one listener is in
     * the set.
     */
    @Synchronized
    fun flushIfNotEmpty() {
        if (!(first as LinkedHashSet<*>).isEmpty()) {
            (second as RealtimeStreamClient).startStream(0L)
        }
    }

    /**
     * When the attribute holds a non-zero resource id, the drawable is loaded through
     * ResourceHelper with first as the Context. Otherwise it falls back to the array's own
     * getDrawable, which gives null for an absent attribute.
     */
    fun getDrawable(index: Int): Drawable? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return ResourceHelper.getDrawable(first as Context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Unlike getDrawable, there is no fallback: the result is null unless the attribute holds a
     * non-zero resource id. The load runs while holding the manager's monitor.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        var drawable: Drawable? = null

        val typedArray = second as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                synchronized(manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true)
                }
            }
        }

        return drawable
    }

    /**
     * Returns null at once when there is no font resource. The TypedValue in third is created on
     * first use and then passed again on later calls. A restricted context also yields null.
     */
    fun getFont(index: Int, style: Int, callback: FontLoadCallback?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        val typeface: Typeface? = null
        if (resourceId == 0) {
            return null
        }
        if (third == null) {
            third = TypedValue()
        }
        val typedValue = third as TypedValue
        val context = first as Context
        return if (!context.isRestricted) {
            n_2.d(context, resourceId, typedValue, style, callback, true, false)
        } else {
            typeface
        }
    }

    /**
     * Passes osResults.c(colIndex) and the Class held in third to g on the Realm held in first, so
     * this instance needs a Realm and a Class in those slots.
     */
    fun getRealmObject(colIndex: Int, osResults: OsResults): Any {
        val row = osResults.c(colIndex)
        return (first as Realm).g(third as Class<*>, row)
    }

    override fun onComplete(task: Task<Any?>) {
        val request = first as PhoneAuthRequest
        val verifyErrorMessage: String?
        val safetyNetToken: String?
        if (!task.isSuccessful) {
            val error: Exception? = task.exception
            Log.e("FirebaseAuth", "Error while validating application identity: "
                    + (if (error == null) "" else error.message))
            safetyNetToken = null
            // Any other failure, including a null exception, goes on without an application
            // identifier.
            if (error != null && (error is FirebaseAuthMissingActivityForRecaptchaException ||
                        error is FirebaseAuthException && error.a.endsWith("UNAUTHORIZED_DOMAIN"))
            ) {
                val exception = error as FirebaseException
                val uid = second as String
                Log.e("FirebaseAuth", "Invoking verification failure callback for phone number/uid - $uid")
                val failureCallbacks = zzads.zza(uid, request.callbacks as PhoneAuthCallbacks, null)
                val verificationFailedRunnable = FailureRunnable()
                verificationFailedRunnable.callbacks = failureCallbacks
                verificationFailedRunnable.exception = exception
                (request.executor as Executor).execute(verificationFailedRunnable)
                return
            }
            Log.e("FirebaseAuth", "Proceeding without any application identifier.")
            verifyErrorMessage = null
        } else {
            // On success, primaryToken and secondaryToken become the two identity values put into
            // the request.
            safetyNetToken = (task.result as AppIdentityResult).primaryToken
            verifyErrorMessage = (task.result as AppIdentityResult).secondaryToken
        }

        val auth: FirebaseAuth = third as FirebaseAuth
        val timeout: Long = request.timeoutSeconds as Long
        // The timeout is checked only after the identity step, so the failure path above can still
        // run first. For example, 60 passes, while 121 or -1 throws. A value that is not a Long
        // fails the cast.
        if ((timeout < 0L) || (timeout > 120L)) {
            throw IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout")
        }
        val requestInfo = request.phoneNumber

        B_2.e(requestInfo)
        // The flag is true exactly when a resend token is present.
        val verifyWithoutOtp = (request.forceResendingToken as ForceResendingToken?) != null
        val instanceId = auth.i
        val tenantId = auth.k
        val app = auth.a
        // Throws if the app was deleted, before the locale is read or the request is built.
        app.checkNotDeleted()
        val localeString = zzack.zza(app.applicationContext)
        val verificationRequest =
            zzafz(requestInfo, timeout, verifyWithoutOtp, instanceId, tenantId, safetyNetToken, verifyErrorMessage, localeString)
        // An empty or null token means no identity was obtained. Then, unless silent verification
        // was requested, the caller's callbacks are wrapped in FallbackCallbacks.
        val isWhitelistTest = TextUtils.isEmpty(safetyNetToken)

        val onVerificationStateChangedCallbacks = request.callbacks as PhoneAuthCallbacks
        val callbacks: PhoneAuthCallbacks = if (isWhitelistTest && !request.silentVerification) {
            FallbackCallbacks(request, onVerificationStateChangedCallbacks)
        } else {
            onVerificationStateChangedCallbacks
        }

        val activity = request.activity as ActivityHolder?
        val executor = request.executor as Executor

        // Sends the built request with the chosen callbacks, the optional activity and the
        // executor through auth.e.
        auth.e.zza(auth.a, verificationRequest, callbacks, activity, executor)
    }

    /**
     * Builds a custom-tab launcher from the ad activity's session, limits its intent to the
     * package returned by zzhhv.zza, opens the Uri in third and then calls zzf. second must be an
     * Activity, or the final cast throws after the URL was launched.
     */
    override fun zza() {
        val adsActivity = first as zzbhd
        val customTabsSession = adsActivity.zza()
        val launcher = CustomTabBuilder(customTabsSession).build()
        val context = second as Context
        val packageName = zzhhv.zza(context)
        (launcher.intent as Intent).setPackage(packageName)
        launcher.launchUrl(context, third as Uri)
        adsActivity.zzf(context as Activity)
    }

    /**
     * Kind 4 prints entries as SimpleName->value separated by commas, for example
     * ColumnIndices[Song->x]. The order follows the concurrent map's iteration, not insertion.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val s = StringBuilder("ColumnIndices[")
                var isFirst = true
                for (entry in (first as ConcurrentHashMap<*, *>).entries) {
                    if (!isFirst) {
                        s.append(",")
                    }
                    s.append((entry.key as Class<*>).simpleName)
                    s.append("->")
                    s.append(entry.value)
                    isFirst = false
                }

                return s.append("]").toString()
            }
            else -> {
                return super.toString()
            }
        }
    }
}

// Dispatcher2's app branches whose kinds no app file builds (held out of the build).
private class Dispatcher2Unbuilt(val first: Any?, val second: Any?, val third: Any?, val kind: Int) {
    /**
     * Restores a saved queue. A value of true sets the current track and starts playback from the
     * saved position, and false sets the track and stops the player.
     */
    fun accept(value: Any) {
        run {
        val startPlayback = value as Boolean
        val controller: PlaybackController = first as PlaybackController
        // True only when auto-play is enabled and the playback store is active. It decides
        // playWhenReady, whether a start is requested and which stop call is used.
        val needsToBuffer: Boolean = (controller.settings.autoPlayEnabled && (controller.repository as PlayerRepository).playbackStore.isActive())
        controller.setCurrentTrack(second as TrackProduct)
        if (startPlayback) {
            controller.playWhenReady = needsToBuffer
            val savedQueue = third as SavedTrackQueue
            // The saved progress applies only when the saved index equals the queue's current
            // index. For example, saved index 3 with progress 45,000 resumes at 45,000 when the
            // current index is 3, and at 0 when it is 2. A null queue throws here.
            val resumePosition = if (savedQueue.lastPlayedTrackProductIndex ==
                controller.queue!!.currentIndex
            ) savedQueue.lastPlayedTrackProductProgress else 0L
            controller.startPosition = resumePosition
            controller.lastPositionMs = resumePosition
            AppLog.debug("--------> RestoreQueue to index " + controller.queue!!.currentIndex + " and position " + controller.startPosition)
            controller.restored = true
            val position = controller.startPosition
            // A start request needs both auto-play and no resume position. When neither holds, a
            // DelayedAction of kind 5 is posted to the main looper instead, and a resume position
            // with auto-play does neither.
            if (needsToBuffer && position <= 0L) {
                controller.onStartRequested()
            }
            PlayerUtils.play(controller.player, controller.currentAsset as TrackProductQueueAsset, needsToBuffer && position <= 0L, 0L, 4)
            controller.updateNowPlaying()
            if (!needsToBuffer && position <= 0L) {
                Handler(Looper.getMainLooper()).post(DelayedAction(controller, 5))
            }

            // A null current asset throws here, after playback has already been set up, and no
            // session is started.
            val sessionId = controller.currentAsset!!.sessionId

            controller.useCase.startSession(sessionId)

        } else {
            controller.playWhenReady = false
            // stopAndNotify is used when the buffering condition holds, and a plain stop
            // otherwise.
            if (needsToBuffer) controller.player.stopAndNotify() else controller.player.stop()
        }

        }
    }
    /**
     * Any kind other than 8, 9 or 16 throws IllegalArgumentException.
     */
    fun apply(t: Any): Any {
        return when (kind) {
            8 -> {
                val telemetryController: PlaybackController = first as PlaybackController
                // Each call uses up one skip.
                telemetryController.remainingSkips = telemetryController.remainingSkips - 1
                // For example, a speed of 1.5 and a last position of 20,000 ms give a reported
                // duration of 30,000.
                val lastPosition = telemetryController.lastPositionMs.toFloat()
                // The playback speed times the last position, as QueueHandler reports a skip.
                val duration: Long = (telemetryController.playbackSpeed() * lastPosition).toLong()

                val player = telemetryController.player
                // The position was read above, so pausing, rewinding and clearing progress here do
                // not change the reported duration.
                player.pause()
                player.resetPosition()
                telemetryController.player.getEventDispatcher().dispatch(null, "show_skip_limit_consumed")
                telemetryController.stopProgressTracking()
                telemetryController.clearProgress()
                val asset = second as MediaAsset?
                if (asset != null && asset is TrackProductQueueAsset) {
                    // Every TrackProductQueueAsset is reported, but it is added to stationHistory
                    // only when the source has a station. A null asset or any other asset type
                    // calls IntentExtras.complete instead.
                    if ((third as PlayerSource).sourceStation != null) {
                        telemetryController.stationHistory.add(asset.trackProduct)
                    }
                    val sessionId = asset.sessionId
                    telemetryController.useCase.reportPlayback(
                        third as PlayerSource,
                        asset.trackProduct,
                        duration,
                        sessionId
                    )
                } else {
                    IntentExtras.complete()
                }
            }
            9 -> {
                val repository = (first as PlaybackController).repository as PlayerRepository
                val station = second as Station
                // Returns the search result for the station's id and the query string held in
                // third.
                repository.stationApi.searchStations(station.id, third as String)
            }
            16 -> {
                val useCase = (first as PlaybackUseCase)
                // Passes the offline playback list from third and the Int in second, which may be
                // null.
                useCase.streamRepository.reportOfflinePlaybacks(third as List<OfflinePlaybackState>, second as Int?)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
