package app.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.GestureDetector
import android.view.View
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi26
import app.accessibility.NodeProviderBase
import app.analytics.AnalyticsTracker
import app.bitmaps.BitmapResults
import app.download.DownloadStatus
import app.network3.DownloadedBitmap
import app.events.EventParams
import app.executors.ExecutorFactory
import app.facade.AccountFacade
import app.facade.AudiobookFacade
import app.facade.RegistrationFacade
import app.facade.SessionFacade
import app.facade.TrackFacade
import app.functional.SevenArgFunction
import app.helpers.ListMapper
import app.helpers.ViewUtils
import app.imaging.BitmapRequest
import app.push.DispatchCallable
import app.library.queries.LibraryDataStore
import app.library.queries.ProductMapper
import app.library.queries.QueryMapper
import app.localstore.LocalStores
import app.logging.DebugLog
import app.myprofile.ui.AudioSettingsView
import app.queue.PlayerSource
import player.presenter.ExpandedPlayerPresenter
import app.secureprefs.EncryptedPreferences
import app.presenter.BitmapRequestHandler
import app.presenter.TermsPresenter
import app.queue.PlayerSourceUtils
import app.recycler.BoundsCallback
import app.recycler.ChildLayoutParams
import app.storage.PreferenceWriters
import app.text.Strings
import app.transcode.IdentityTranscoder
import app.transcode.Transcoder
import app.transcode.TranscoderEntry
import app.videoplayer.VideoPlayerPresenter
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.galraro.data.album.AlbumDataSource
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.page.PageDataSource
import com.galraro.data.podcast.PodcastDataSource
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roTrackQueue
import com.galraro.data.station.StationDataSource
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserDataRepository
import com.galraro.data.user.model.User
import com.galraro.data.util.ZipStatus
import io.realm.RealmList
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * One class serving several callbacks; [kind] selects the behaviour and [target] holds its state.
 */
open class DispatchAdapter : io.reactivex.functions.Consumer<Any?>, BoundsCallback, io.reactivex.functions.Function<Any?, Any?>, ObjectConstructor<Any?> {
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind; each override below casts it to the type its branch expects, so a
     * mismatched pairing fails with ClassCastException at the first call.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 10 starts with no target, 21 with a node provider bound to this object, 23 with an
     * empty SparseArray and any other kind with an empty list.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> target = null
            // Chooses the accessibility node provider by platform level: API 26 and above get the
            // newer provider, older devices the base one.
            21 -> target = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderBase(this)
            23 -> target = SparseArray<Any?>()
            else -> target = ArrayList<Any?>()
        }
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 13
        target = GestureDetector(context, listener, null)
    }

    override fun construct(): Any? {
        when (kind) {
            14 -> {
                val rawType = target as Class<*>
                try {
                    // Builds the object without running any constructor, so its fields keep JVM
                    // defaults until something fills them.
                    return UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + rawType +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val type = target as Type
                // EnumMap needs its key class, so only a parameterised type whose first argument
                // is a plain Class can be built; anything else is rejected before a map is made.
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                // The key type is only known at runtime; the cast only satisfies the compiler.
                @Suppress("UNCHECKED_CAST")
                return EnumMap<TimeUnit, Any?>(elementType as Class<TimeUnit>)
            }
        }
    }

    /**
     * Start edge of a child is its left position minus its left margin, so the margin counts as
     * part of the child's extent.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return LayoutManager.N(view) - layoutParams.leftMargin
    }

    override fun accept(input: Any?) {
        when (kind) {
            0 -> {
                val binding = ((target as SettingsPresenter).settingsView() as AudioSettingsView).binding
                ViewUtils.show(binding.loadingView, null)
                ViewUtils.hide(binding.contentView, null)
            }
            1 -> {
                val view = (target as TermsPresenter).view
                ViewUtils.show(view.pbTerms, null)
                ViewUtils.collapse(view.tvTerms)
            }
            7 -> {
                (target as VideoPlayerPresenter).view.showProgress()
            }
            11 -> {
                (target as ExpandedPlayerPresenter).view.showLoading()
            }
            16 -> {
                val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
                ViewUtils.putExtras(intent, "update_count_type" to "ALBUM", "is_add_count" to true)
                ViewUtils.broadcast((target as AlbumDataSource).context, intent)
            }
            17 -> {
                val carousels = (input as Pair<*, *>).second as List<*>?
                val preferences = (target as PageDataSource).preferences
                // The value is a list or null, so only the null branch and the final JSON branch
                // can run; the typed branches mirror a generic writer.
                val cached: Any? = carousels
                when (cached) {
                    // Writing null for a null list clears the cached carousels instead of leaving
                    // a stale copy.
                    null -> preferences.putString("carousel_cache", null)
                    is String -> preferences.putString("carousel_cache", cached)
                    is Boolean -> PreferenceWriters.putBoolean(cached, preferences, "carousel_cache")
                    is Short -> com.google.android.gms.internal.pal.a_2.u(cached, preferences, "carousel_cache")
                    is Int -> com.google.android.gms.internal.pal.a_2.u(cached, preferences, "carousel_cache")
                    is Long -> preferences.putString("carousel_cache", cached.toString())
                    is Double -> preferences.putString("carousel_cache", cached.toString())
                    is Float -> preferences.putString("carousel_cache", cached.toString())
                    is Byte -> com.google.android.gms.internal.pal.a_2.u(cached, preferences, "carousel_cache")
                    else -> preferences.putString("carousel_cache", preferences.serializer.toJson(carousels))
                }
            }
            18 -> {
                val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
                ViewUtils.putExtras(intent, "update_count_type" to "PODCAST", "is_add_count" to false)
                ViewUtils.broadcast((target as PodcastDataSource).context, intent)
            }
            24 -> {
                val user = input as User
                ((target as AccountFacade).libraryRepository as LibraryDataStore).updateUser(user.userId)
            }
            26 -> {
                val facade = target as SessionFacade
                // Refreshes the user only while the session is active, so no refresh runs after it
                // has ended.
                if (facade.state.isActive) {
                    (facade.userRepository as UserDataRepository).getUserOrRefresh(true, false)
                }
            }
            27 -> {
                val pair = input as Pair<*, *>
                val ids = pair.first as RealmList<*>
                val audiobook = pair.second as Audiobook
                val facade = target as AudiobookFacade
                // Every listed id is removed before the image, and the store is flushed once at
                // the end rather than after each removal.
                for (id in ids) {
                    LocalStores.removeItem(facade.localStore, id as Int, false, true, 2)
                }
                val image = audiobook.image
                if (image != null) {
                    facade.localStore.removeImage(image)
                }
                LocalStores.flush(facade.localStore)
            }
            else -> {
                val user = input as User
                val facade = target as RegistrationFacade
                (facade.libraryRepository as LibraryDataStore).updateUser(user.userId)
                val analytics = facade.analytics
                val context = analytics.context
                // Preferences live in a file named after the package with "_user_preferences"
                // appended, so the same name is reached from any caller with the same context.
                val preferences = EncryptedPreferences(context, Strings.concat(context.packageName, "_user_preferences"))
                // Reads the stored value by its declared type; for User only the last branch applies.
                val userClass: KClass<*> = User::class
                val storedUser = when (userClass) {
                    String::class -> preferences.getString("current_user") as User?
                    Boolean::class -> preferences.getString("current_user")?.toBoolean() as User?
                    Short::class -> preferences.getString("current_user")?.toShort() as User?
                    Int::class -> preferences.getString("current_user")?.toInt() as User?
                    Long::class -> preferences.getString("current_user")?.toLong() as User?
                    Double::class -> preferences.getString("current_user")?.toDouble() as User?
                    Float::class -> preferences.getString("current_user")?.toFloat() as User?
                    else -> {
                        val json = preferences.getString("current_user")
                        (if (json != null) preferences.serializer.fromJson(User::class.java, json) else null) as User?
                    }
                }
                // Registration analytics fire only when a user was stored; with no stored user
                // nothing is logged or tracked.
                if (storedUser != null) {
                    val storedUserId = storedUser.userId
                    AnalyticsTracker.logEvent(analytics, analytics.eventLogger, "register_email")
                    analytics.sendEvent(context, "register_email", EventParams.EMPTY)
                    AnalyticsTracker.identifyUser(storedUserId, "Email")
                    analytics.trackConversion("o07ps7")
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            6 -> {
                val statuses = input as Array<Any?>
                val sources = ArrayList<PlayerSource?>(statuses.size)
                for (status in statuses) {
                    @Suppress("UNCHECKED_CAST")
                    val data: PlayerSource? = (status as ZipStatus<PlayerSource>).data
                    // Offline state is applied only to non-null data, but null entries are still
                    // added, so the result keeps the same size and order as the input statuses.
                    if (data != null) {
                        PlayerSourceUtils.applyOfflineState(
                            data,
                            (target as roTrackQueue).queueType == "OFFLINE_STATION",
                            false,
                            2
                        )
                    }
                    sources.add(data)
                }
                sources
            }
            8 -> {
                val values = input as Array<Any?>
                // Fails fast on a wrong arity before any argument is passed to the seven-argument
                // function.
                if (values.size != 7) {
                    throw IllegalArgumentException("Array of size 7 expected but got " + values.size)
                }
                (target as SevenArgFunction).invoke(
                    values[0],
                    values[1],
                    values[2],
                    values[3],
                    values[4],
                    values[5],
                    values[6]
                )
            }
            9 -> {
                val trackCount = input as Int
                val productType = ProductType.PODCAST.value
                (target as LibraryDataStore).findByProductType(productType)
                    .map(ProductMapper.PRODUCTS)
                    .map(QueryMapper(0, trackCount))
            }
            19 -> target as Station
            20 -> {
                val stations = input as List<*>
                ((target as StationDataSource).libraryRepository as LibraryDataStore).saveStations(stations)
                    .map(ListMapper(3, stations))
            }
            25 -> {
                val trackIds = input as List<*>
                ((target as TrackFacade).libraryRepository as LibraryDataStore).findTracks(trackIds)
            }
            else -> target as FenriRix
        }
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    override fun getParentStart(): Int {
        return (target as LayoutManager).paddingLeft
    }

    override fun getParentEnd(): Int {
        val manager = target as LayoutManager
        // End is the stored width less right padding, matching the padding-aware start above.
        return manager.u - manager.paddingRight
    }

    override fun getChildAt(index: Int): View {
        return (target as LayoutManager).H(index)
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return LayoutManager.Q(view) + layoutParams.rightMargin
    }

    fun findFocusedNode(focus: Int): NodeInfo? {
        return null
    }

    @Synchronized
    fun getTranscoder(resourceClass: Class<*>, transcodedClass: Class<*>): Transcoder<*, *> {
        // When the resource already is of the requested type no conversion is needed, so the
        // identity transcoder wins over any registered entry.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            return IdentityTranscoder.INSTANCE
        }
        @Suppress("UNCHECKED_CAST")
        for (entry in target as ArrayList<TranscoderEntry<*, *>>) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder
            }
        }
        throw IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodedClass)
    }

    @Synchronized
    fun getTranscodeClasses(resourceClass: Class<*>, transcodedClass: Class<*>): ArrayList<Class<*>> {
        val classes = ArrayList<Class<*>>()
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodedClass)
            return classes
        }
        @Suppress("UNCHECKED_CAST")
        for (entry in target as ArrayList<TranscoderEntry<*, *>>) {
            // Duplicate target classes are skipped, so each class appears once even when several
            // entries produce it.
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(entry.toClass) &&
                !classes.contains(entry.toClass)
            ) {
                classes.add(entry.toClass)
            }
        }
        return classes
    }

    fun downloadWithTimeLimit(request: BitmapRequest): DownloadedBitmap {
        DebugLog.verbose("handling bitmap download request in BitmapDownloadRequestHandlerWithTimeLimit....")
        val config = request.config
        if (config != null) {
            val timeLimit = request.downloadTimeLimitInMillis
            // A limit of -1 means no limit; any other value, zero included, takes the timed path.
            if (timeLimit != -1L) {
                val runner = ExecutorFactory.forConfig(config).ioTask()
                val task = DispatchCallable(4, this, request)
                val executor = runner.executor as Executor
                // A timed wait needs a Future, which only an ExecutorService can give.
                if (executor !is ExecutorService) {
                    throw UnsupportedOperationException("Can't use this method without ExecutorService, Use Execute alternatively ")
                }
                var result: Any? = null
                var future: Future<*>? = null
                try {
                    future = executor.submit(task)
                    result = future.get(timeLimit, TimeUnit.MILLISECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (future != null && !future.isCancelled) {
                        future.cancel(true)
                    }
                    DebugLog.verbose("submitAndGetResult :: getNotificationBitmap task timed out")
                }
                // A missing result becomes a failed download with size -1, so callers always
                // receive a bitmap record, never null.
                val bitmap = result as DownloadedBitmap?
                    ?: DownloadedBitmap(null, DownloadStatus.DOWNLOAD_FAILED, -1L, null)
                return BitmapResults.withFallback(request.useFallback, request.context, bitmap)
            }
        }
        DebugLog.verbose("either config is null or downloadTimeLimitInMillis is negative.")
        DebugLog.verbose("will download bitmap without time limit")
        return (target as BitmapRequestHandler).handle(request)
    }

    fun performNodeAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }
}
