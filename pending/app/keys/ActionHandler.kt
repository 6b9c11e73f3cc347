package app.keys

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.catalog.presenter.ProductListPresenter2
import com.google.android.exoplayer2.Format
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.translation.TranslationRepository
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import app.galsalin.AppConfig
import database.LibraryDatabase
import dispatch.DispatchRunnable
import disposal.DisposableReferences
import facades.ContentFacade
import facades.DeviceFacade
import facades.FamilyProfileFacade
import facades.LibrarySyncFacade
import app.sync2.TpAuthDependencies as LoginFacade
import facades.PlaylistFacade
import facades.ProfileImageFacade
import facades.SplashFacade
import app.sync2.PlayerFacadeImpl as TrackFacade
import facades.TrackListMapper
import functions.ItemConsumer
import functions.ItemFunction
import helpers.ContextUtils
import helpers.PendingAction
import language.LanguageSettingsPresenter
import app.dispatch.ArtistNavigation as ResultMapper
import mapping.ListMapper
import mediaevents.ListenerAndHandler
import mediaevents.LoadErrorRunnable
import mediaevents.LoadEventRunnable
import com.google.android.exoplayer2.source.MediaLoadData as LoadInfo
import mediaevents.PageLoadFunction
import mediaevents.PeriodEventRunnable
import mediaevents.PlaybackSnapshot
import network.ApiResponse
import observers.ResultObserver
import operators.CallbackObserver
import presenters.LifecyclePresenter
import reactive.DisposableHandle
import rxutil.EmptySources
import settings.LanguageSettingsLayout
import slots.ItemSlot
import sources.DeferredSource
import support.SupportUtils
import com.google.android.exoplayer2.C as TimeUtil
import upstream.DataRequest
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class ActionHandler : LifecyclePresenter, ItemConsumer<Any>,
    ResultObserver<Any?>, ItemFunction<Any, Any?> {

    // Selects which of the merged behaviours this instance performs.
    @JvmField
    var type: Int = 0

    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    /**
     * Unlike the three-argument constructor, this one stores the second argument as target and the
     * third as payload; the flag is ignored. acquireProcessLock relies on this to put the channel
     * in target and the lock in payload.
     */
    constructor(t: Int, p: Any?, target: Any?, value: Boolean) {
        type = t
        this.target = p
        this.payload = target
    }

    constructor(t: Int, p: Any?, target: Any?) {
        type = t
        payload = p
        this.target = target
    }

    constructor(splashFacade: SplashFacade, translations: TranslationRepository, analytics: AnalyticsTracker, config: AppConfig) {
        type = 6
        target = splashFacade
        payload = config
    }

    /**
     * There is one slot per input item; the slot array's size is fixed when the handler is built.
     */
    constructor(target: List<Any?>) {
        type = 13
        this.target = target
        payload = arrayOfNulls<ItemSlot>(target.size)
    }

    /**
     * Only types 14 and 17 set up state here; any other type leaves target and payload null.
     */
    constructor(t: Int) {
        type = t
        when (t) {
            14 -> {
                // 512 is only the starting capacity; the byte stream grows as needed.
                val capacity = 512
                target = ByteArrayOutputStream(capacity)
                payload = DataOutputStream((target as ByteArrayOutputStream))
            }
            17 -> {
                payload = CopyOnWriteArrayList<ListenerAndHandler>()
                target = null
            }
        }
    }

    override fun onCreate(savedEvent: Bundle?) {
        val splashFacade = target as SplashFacade
        val authenticated = splashFacade.isAuthenticated()
        val continueTutorial = splashFacade.tutorial.shouldContinue()
        val contextScope = splashFacade.userState

        // A tutorial still in progress always triggers a refresh. Unauthenticated users stop
        // there, with the refresh-required flag set.
        if (continueTutorial) {
            if (!authenticated) {
                splashFacade.refresh()
                contextScope.setRefreshRequired(true)
                return
            }
            splashFacade.refresh()
        }
        if (authenticated) {
            contextScope.setRefreshRequired(true)
        }
        if (savedEvent != null) {
            savedEvent.getBoolean("skip_background_refresh")
        }
        throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
    }

    override fun onSubscribe(disposable: DisposableHandle) {
        DisposableReferences.replace(target as CallbackObserver, disposable)
    }

    // Converts to milliseconds, keeping the unset marker as it is.
    fun normalizeDuration(timeUs: Long): Long {
        val durationMs = TimeUtil.usToMs(timeUs)
        return if (durationMs == -9223372036854775807L) -9223372036854775807L else durationMs
    }

    /**
     * The listener list is copy-on-write, so listeners added or removed while events are posted
     * don't disturb this loop.
     */
    fun dispatchResult(p1: LoadInfo) {
        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = DispatchRunnable(
                this,
                runnerReference,
                p1,
                7)
            postOrRun(runnerPair.handler, target)
        }
    }

    /**
     * Type 7 opens a product, type 10 saves the language and then broadcasts the change, and every
     * other type applies the family profile's primary id.
     */
    override fun accept(value: Any) {
        when (type) {
            7 -> {
                value as DisposableHandle
                val view = (target as ProductListPresenter2).view
                view.onProductRequested((payload as Product).id)
            }
            10 -> {
                value as DisposableHandle
                val view: View = (target as LanguageSettingsPresenter).attachedView() as LanguageSettingsLayout
                val language = payload as String?
                val applicationContext = view.context.applicationContext
                ContextUtils.saveLanguage(applicationContext, language)
                val context = view.context
                ContextUtils.broadcast(context, Intent("com.galraro.android.LANGUAGE_CHANGE"))
            }
            else -> {
                SupportUtils.applyPrimaryId(
                    (target as FamilyProfileFacade).primaryIdStore,
                    (payload as FenriRix).primaryId
                )
            }
        }
    }

    /**
     * Each type maps the value to its next step. Types 25 and 28 yield an empty source instead of
     * failing when there is nothing to do.
     */
    override fun apply(value: Any): Any? {
        return when (type) {
            19 -> {
                val product = value as roProduct
                val trackProductIds = product.trackProductIds
                // Removes the listed track ids from the product's own list before storing it, so
                // the library ends up without them.
                trackProductIds.removeAll(target as List<Int>)
                val library = (payload as PlaylistRepository).library
                val productId = product.productId
                val productType = ProductType.PLAYLIST.value
                (library as LibraryDatabase).updateProductTracks(productId, productType, trackProductIds)
            }
            22 -> {
                val userRepository = (target as DeviceFacade).userRepository
                val language = (payload as Device).language
                (userRepository as UserRepositoryImpl).updateLanguage(language)
            }
            23 -> {
                val response = value as ApiResponse<*>
                val facade = target as ContentFacade
                val action = PendingAction(facade, payload as String?, response, 5)
                DeferredSource(action, 2)
            }
            24 -> {
                val library = (target as PlaylistFacade).library
                val items = payload as List<*>?
                (library as LibraryDatabase).insertAll(items)
            }
            25 -> {
                val available = value as Boolean
                // When the value is false, the library is not read at all.
                if (!available) {
                    EmptySources.empty()
                } else {
                    val facade = target as LibrarySyncFacade
                    val source = (facade.library as LibraryDatabase).loadAll()
                    val mapper = ListMapper(27, payload as List<*>?, facade)
                    ad.h_2(source, mapper, 2)
                }
            }
            26 -> {
                value as User
                val userRepository = (target as LoginFacade).userRepository
                val language = (payload as Device).language
                (userRepository as UserRepositoryImpl).updateLanguage(language)
            }
            28 -> {
                // Without image bytes, nothing is uploaded.
                val image = target as ByteArray?
                if (image != null) {
                    val userRepository = (payload as ProfileImageFacade).userRepository
                    val imageType = UserImageType.BACKGROUND
                    (userRepository as UserRepositoryImpl).uploadImage(image, "profile_background.jpg", imageType)
                } else {
                    EmptySources.empty()
                }
            }
            else -> {
                val user = value as User
                val facade = target as TrackFacade
                val trackRepository = facade.trackRepository
                val country = user.country
                trackRepository.loadTracks(payload as String?, country)
                    .map(TrackListMapper.INSTANCE)
                    .map(ResultMapper(false, facade, 11))
            }
        }
    }

    override fun onDestroy() {}

    /**
     * Throws when refresh-on-resume is enabled; otherwise it does nothing.
     */
    override fun onResume() {
        if ((payload as AppConfig).refreshOnResume) {
            throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
        }
    }

    override fun onPause() {}

    /**
     * Each listener gets its event on its own handler's thread, through postOrRun.
     */
    fun notifyLoadStarted(loadEventInfo: PlaybackSnapshot, mediaLoadData: LoadInfo) {
        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = LoadEventRunnable(
                this,
                runnerReference,
                loadEventInfo,
                mediaLoadData,
                1)
            postOrRun(runnerPair.handler, target)
        }
    }

    fun reportLoadStarted(fields: Map<String, List<String>>?, dataType: Int, trackType: Int, format: Format?, selectionReason: Int, data: Any?, startTimeUs: Long, endTimeUs: Long, elapsedMs: Long, durationMs: Long, bytes: Long) {
        notifyLoadStarted(
            PlaybackSnapshot(fields),
            LoadInfo(
                dataType, trackType, format, selectionReason, data, normalizeDuration(startTimeUs), normalizeDuration(endTimeUs)
            )
        )
    }


    fun notifyLoadCompleted(loadEventInfo: PlaybackSnapshot, mediaLoadData: LoadInfo) {
        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = LoadEventRunnable(
                this,
                runnerReference,
                loadEventInfo,
                mediaLoadData,
                2)
            postOrRun(runnerPair.handler, target)
        }
    }

    fun reportLoadCompleted(fields: Map<String, List<String>>?, dataType: Int, trackType: Int, format: Format?, selectionReason: Int, data: Any?, startTimeUs: Long, endTimeUs: Long, elapsedMs: Long, durationMs: Long, bytes: Long) {
        notifyLoadCompleted(
            PlaybackSnapshot(fields),
            LoadInfo(
                dataType, trackType, format, selectionReason, data, normalizeDuration(startTimeUs), normalizeDuration(endTimeUs)
            )
        )
    }

    fun notifyLoadError(loadEventInfo: PlaybackSnapshot, mediaLoadData: LoadInfo, error: IOException?, wasCanceled: Boolean) {
        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = LoadErrorRunnable(
                this,
                runnerReference,
                loadEventInfo,
                mediaLoadData,
                error,
                wasCanceled)
            postOrRun(runnerPair.handler, target)
        }
    }

    fun reportLoadError(fields: Map<String, List<String>>?, dataType: Int, trackType: Int, format: Format?, selectionReason: Int, data: Any?, startTimeUs: Long, endTimeUs: Long, elapsedMs: Long, durationMs: Long, bytes: Long, error: IOException?, wasCanceled: Boolean) {
        notifyLoadError(
            PlaybackSnapshot(fields),
            LoadInfo(
                dataType, trackType, format, selectionReason, data, normalizeDuration(startTimeUs), normalizeDuration(endTimeUs)
            ),
            error, wasCanceled
        )
    }

    fun notifyLoadCanceled(loadEventInfo: PlaybackSnapshot, mediaLoadData: LoadInfo) {
        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = LoadEventRunnable(
                this,
                runnerReference,
                loadEventInfo,
                mediaLoadData,
                0)
            postOrRun(runnerPair.handler, target)
        }
    }

    /**
     * Cancel events carry an empty field map. The request's uri is read but not forwarded.
     */
    fun reportLoadCanceled(dataSpec: DataRequest, dataType: Int, trackType: Int, format: Format?, selectionReason: Int, data: Any?, startTimeUs: Long, endTimeUs: Long, elapsedMs: Long) {
        val uri = dataSpec.uri
        notifyLoadCanceled(
            PlaybackSnapshot(Collections.emptyMap<Any, Any>()),
            LoadInfo(
                dataType, trackType, format, selectionReason, data, normalizeDuration(startTimeUs), normalizeDuration(endTimeUs)
            )
        )
    }

    fun notifyStarted() {
        val player = target as PageLoadFunction

        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = PeriodEventRunnable(
                this,
                runnerReference,
                player,
                0)
            postOrRun(runnerPair.handler, target)
        }
    }

    fun notifyStopped() {
        val player = target as PageLoadFunction

        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = PeriodEventRunnable(
                this,
                runnerReference,
                player,
                1)
            postOrRun(runnerPair.handler, target)
        }
    }

    override fun onError(error: Throwable) {
        (payload as ResultObserver<Any?>).onError(error)
    }

    override fun onSuccess(item: Any?) {
        (payload as ResultObserver<Any?>).onSuccess(item)
    }

    fun dispatchEvents() {
        val player = target as PageLoadFunction

        val runnerPairs = payload as CopyOnWriteArrayList<ListenerAndHandler>
        for (runnerPair in runnerPairs) {
            val runnerReference: Any? = runnerPair.listener
            val target = PeriodEventRunnable(
                this,
                runnerReference,
                player,
                2)
            postOrRun(runnerPair.handler, target)
        }
    }

    companion object {

        @JvmStatic
        fun postOrRun(handler: Handler, r: Runnable) {
            // Runs inline when already on the handler's looper, so listeners on the calling thread
            // get the event before this returns. Otherwise it is queued and runs later.
            if (handler.looper == Looper.myLooper()) {
                r.run()
            } else {
                handler.post(r)
            }
        }

        /**
         * Writes the low 32 bits of value as four bytes, most significant first. For example,
         * 0x01020304 is written as 01 02 03 04. Higher bits are dropped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUnsignedInt(output: DataOutputStream, value: Long) {
            output.writeByte((value ushr 24).toInt() and 255)
            output.writeByte((value ushr 16).toInt() and 255)
            output.writeByte((value ushr 8).toInt() and 255)
            output.writeByte((value and 255L).toInt())
        }
    }
}
