/*
 * Each instance of both classes takes on one role, fixed by its constructor: the type number is
 * set and target and payload are filled with that role's objects. Every method then casts target
 * or payload to the type it needs. A method called on an instance built for another role fails on
 * that cast, so a method can only be used with the constructor that fills its fields.
 * ActionHandlerUnbuilt adds app presenter and consumer roles and an ExoPlayer-style event
 * dispatcher. That dispatcher keeps listener and handler pairs in payload and sends each event
 * through postOrRun.
 */
package app.keys

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import app.catalog.presenter.MyMusicPresenter
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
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
import continuations.ContinuationTask
import crash.StackFilter
import database.LibraryDatabase
import dispatch.DispatchRunnable
import disposal.DisposableReferences
import facades.ContentFacade
import facades.DeviceFacade
import facades.FamilyProfileFacade
import facades.LibrarySyncFacade
import facades.LoginFacade
import facades.PlaylistFacade
import facades.ProfileImageFacade
import facades.SplashFacade
import facades.TrackFacade
import facades.TrackListMapper
import functions.ItemConsumer
import functions.ItemFunction
import helpers.ContextUtils
import helpers.PendingAction
import language.LanguageSettingsPresenter
import layout.BoundsCallback
import layout.ProductBottomSheet
import mappers.ResultMapper
import mapping.ListMapper
import mediaevents.ListenerAndHandler
import mediaevents.LoadErrorRunnable
import mediaevents.LoadEventRunnable
import com.google.android.exoplayer2.source.MediaLoadData as LoadInfo
import mediaevents.PageLoadFunction
import mediaevents.PeriodEventRunnable
import mediaevents.PlaybackSnapshot
import network.ApiCall
import network.ApiResponse
import network.CallbackCall
import network.ResponseCallback
import observers.ResultObserver
import operators.CallbackObserver
import presenters.LifecyclePresenter
import reactive.DisposableHandle
import reports.CrashReportController
import rxutil.EmptySources
import security.CipherSpec
import serialization.SerializerCache
import serialization.SerializerCacheEntry
import settings.LanguageSettingsLayout
import slots.ItemSlot
import sources.DeferredSource
import support.KeyProvider
import support.RandomBytes
import support.SupportUtils
import tasks.PendingTasksTracker
import com.google.android.exoplayer2.C as TimeUtil
import trimming.MiddleOutFilter
import upstream.DataRequest
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import org.json.JSONObject

/**
 * The roles of [ActionHandler] that are library internals (GMS string resources, Crashlytics stack
 * filter and continuation, kotlinx.serialization serializer cache, RecyclerView bounds check, key
 * storage, CleverTap file storage, Retrofit callback executor, Firebase pending tasks and
 * cross-process lock) and that no app file builds; moved here unchanged and held out of the build
 * (/work/heldout.txt).
 */
private class ActionHandlerLibrary : ResponseCallback<Any?>, SuccessContinuation<Any?, Any?>, StackFilter,
    OnCompleteListener<Any?>, SerializerCache {

    /**
     * Role code written by each constructor: 18 resource strings, 8 stack filtering, 21 serializer
     * cache, 12 bounds checks. No method here reads it. Each method relies on target and payload
     * holding what it casts them to.
     */
    @JvmField
    var type: Int = 0

    /**
     * Main collaborator of the role: Resources, the StackFilter array, the serializer factory or
     * the BoundsCallback. Several methods cast it to types that none of these constructors store,
     * such as KeyProvider, CleverTapInstanceConfig, ResponseCallback, PendingTasksTracker or
     * FileChannel.
     */
    @JvmField
    var target: Any? = null

    /**
     * Role state that goes with target: a package name, the fallback filter, the serializer map or
     * the reusable bounds helper. Some methods instead expect a CipherSpec, Context, CallbackCall,
     * TaskCompletionSource, FileLock or CrashReportController here.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Resource-string role. It stores Resources and the name of the package that owns one fixed
     * resource id, so that getString looks names up inside that package. checkNotNull throws at
     * once on a null context.
     */
    constructor(context: Context) {
        type = 18
        Preconditions.checkNotNull(context)
        val resources = context.resources
        target = resources
        // getResourcePackageName throws Resources.NotFoundException if the id is not present, so
        // construction fails in that case instead of storing null.
        payload = resources.getResourcePackageName(2131951888)
    }

    /**
     * Stack-filter role. The given filters are tried first, and a MiddleOutFilter built with 8 is
     * the last resort when a trace is still too long.
     */
    constructor(filters: Array<StackFilter>) {
        type = 8
        target = filters
        payload = MiddleOutFilter(8)
    }

    /**
     * Serializer-cache role. target is the factory called on a cache miss, and payload maps each
     * Java class to its own entry of per-argument results.
     */
    constructor(target: Function2<*, *, *>) {
        type = 21
        this.target = target
        payload = ConcurrentHashMap<Any, SerializerCacheEntry>()
    }

    /**
     * Bounds role. One ProductBottomSheet, starting with boundFlags 0, is reused as scratch space
     * and overwritten by every check in findChildView and isViewInBounds.
     */
    constructor(boundsCallback: BoundsCallback) {
        type = 12
        target = boundsCallback
        val flags = ProductBottomSheet()
        flags.boundFlags = 0
        payload = flags
    }

    /**
     * Continuation step: the incoming value is cast to Boolean? and passed into a ContinuationTask
     * of kind 4. That task runs on the crash report controller's background worker, and the
     * returned Task is the one the worker gives back.
     */
    override fun then(value: Any?): Task<Any?> {
        val success = value as Boolean?
        return (payload as CrashReportController).backgroundWorker.submitTask(ContinuationTask(4, this, success, false))
    }

    /**
     * Traces of 1024 frames or fewer come back unchanged. For a 1500-frame trace, filters[0] is
     * applied to the original source, and if the result still has more than 1024 frames, the
     * MiddleOutFilter trims it as well.
     */
    override fun filterStackTrace(source: Array<StackTraceElement>): Array<StackTraceElement> {
        if (source.size <= 1024) {
            return source
        }
        var out = source
        val filters = target as Array<StackFilter>
        // The range is 0 until 1, so the loop visits index 0 alone and the array needs at least
        // one element.
        for (i in 0 until 1) {
            val filter: StackFilter = filters[i]
            if (out.size <= 1024) {
                break
            }
            out = filter.filterStackTrace(source)
        }
        if (out.size > 1024) {
            out = (payload as MiddleOutFilter).filterStackTrace(out)
        }
        return out
    }

    /**
     * Loads the cipher key on first use and caches it on the KeyProvider. The whole
     * check-and-create step holds the provider's monitor, so concurrent first calls cannot each
     * make a different key. If prefs have no cipher_key, a random key of the spec's length is
     * made, Base64-encoded with DEFAULT flags and committed synchronously before it is used.
     */
    fun loadOrCreateCipherKey(): ByteArray {
        val keyProvider = target as KeyProvider
        val key: ByteArray
        synchronized(keyProvider) {
            if (!keyProvider.loaded) {
                val spec = (keyProvider.spec as CipherSpec).keyLength
                val context = keyProvider.preferences as SharedPreferences
                val encodedKey: String? = context
                    .getString("cipher_key", null)
                val storedKey = if (encodedKey == null) {
                    val bytes = ByteArray(spec)
                    (keyProvider.random as RandomBytes).nextBytes(bytes)
                    context
                        .edit()
                        .putString("cipher_key", Base64.encodeToString(bytes, 0))
                        .commit()
                    bytes
                } else Base64.decode(encodedKey, 0)
                // Later calls skip the prefs read and return this cached array.
                keyProvider.key = storedKey
            }
            keyProvider.loaded = true
            key = keyProvider.key as ByteArray
        }
        // The length check uses payload's CipherSpec, not the provider's spec. A stored key of the
        // wrong size, for example 16 bytes where 32 are expected, throws IllegalStateException
        // here on every call.
        val expectedKeyLength = (payload as CipherSpec).keyLength
        checkKeyLength(expectedKeyLength, "Key", key)
        return key
    }

    /**
     * Looks up a string resource by name inside the package found at construction. getIdentifier
     * returns 0 when nothing matches, and that case yields null instead of an exception.
     */
    fun getString(name: String): String? {
        val packageName = payload as String?
        val resources = target as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Two-level cache: the KClass's Java class leads to an entry, and the type-argument list leads
     * to a Result. putIfAbsent at both levels means racing threads settle on whichever entry or
     * result was stored first. The factory may run more than once under a race, but all callers
     * get the same stored Result. ArrayList keys compare by their elements.
     */
    override fun getOrCreateSerializer(p1: KClass<Any>, p2: ArrayList<Any?>): Result<KSerializer<Any?>?> {
        val entries = payload as ConcurrentHashMap<Class<*>, SerializerCacheEntry>
        val cacheKey = p1.java
        var entry: SerializerCacheEntry? = entries[cacheKey]
        if (entry == null) {
            entry = SerializerCacheEntry()
            val putIfAbsent = entries.putIfAbsent(cacheKey, entry)
            if (putIfAbsent != null) {
                entry = putIfAbsent
            }
        }
        val cache = entry.serializers as ConcurrentHashMap<Any, Result<KSerializer<Any?>?>>
        var result: Result<KSerializer<Any?>?>? = cache[p2]
        if (result == null) {
            result = try {
                // The cast sits inside the try, so a factory that throws, or returns something
                // that is not a KSerializer, is cached as Result.failure. That key is then never
                // retried.
                Result.success((this.target as Function2<KClass<Any>, ArrayList<Any?>, Any?>)(p1, p2) as KSerializer<Any?>?)
            } catch (th: Throwable) {
                Result.failure(th)
            }
            val existing = cache.putIfAbsent(p2, result)
            if (existing != null) {
                result = existing
            }
        }
        return result
    }

    /**
     * Null or empty names are ignored. The lock on the ActionHandler class is the same one
     * saveJsonToFile holds, so a delete and a write through any instance cannot interleave. A
     * missing file is skipped without a log line, and exceptions are logged, never rethrown.
     */
    fun deleteFile(fileName: String?) {
        if (TextUtils.isEmpty(fileName)) {
            return
        }
        try {
            synchronized(ActionHandler::class.java) {
                val file = File((payload as Context).filesDir, fileName)
                if (file.exists()) {
                    val deleted = file.delete()
                    if (deleted) {
                        (target as CleverTapInstanceConfig)
                            .logger.verbose((target as CleverTapInstanceConfig).accountId, "File Deleted:$fileName")
                    } else {
                        (target as CleverTapInstanceConfig)
                            .logger.verbose((target as CleverTapInstanceConfig).accountId, "Failed to delete file$fileName")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (target as CleverTapInstanceConfig)
                .logger
                .verbose(
                    (target as CleverTapInstanceConfig).accountId,
                    "writeFileOnInternalStorage: failed" + fileName + " Error:" + e.localizedMessage
                )
        }
    }

    /**
     * Callbacks are moved onto the call's callback executor. DispatchRunnable kind 3 carries the
     * error and the wrapped callback in target, and onResponse uses kind 2 for a response.
     */
    override fun onFailure(call: ApiCall<Any?>, error: Throwable) {
        (payload as CallbackCall).callbackExecutor.execute(
            DispatchRunnable(this, target as ResponseCallback<*>, error, 3)
        )
    }

    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        (payload as CallbackCall).callbackExecutor.execute(
            DispatchRunnable(this, target as ResponseCallback<*>, response, 2)
        )
    }

    /**
     * Walks child indices from fromIndex toward toIndex, excluding toIndex, stepping by +1 or -1.
     * The first child that meets preferredBoundsFlag is returned at once. Otherwise the result is
     * the last child in scan order that met acceptableBoundsFlag. A flag of 0 skips that test.
     * Example: fromIndex 0 and toIndex 3 check 0, 1 and 2, while equal indices return null.
     */
    fun findChildView(fromIndex: Int, toIndex: Int, preferredBoundsFlag: Int, acceptableBoundsFlag: Int): View? {
        var fromIndex = fromIndex
        val boundsCallback = target as BoundsCallback
        val parentStart = boundsCallback.parentStart()
        val parentEnd = boundsCallback.parentEnd()
        val next = if (toIndex > fromIndex) 1 else -1
        var firstAcceptableView: View? = null
        while (fromIndex != toIndex) {
            val child = boundsCallback.childAt(fromIndex)

            val childStart = boundsCallback.childStart(child)
            val childEnd = boundsCallback.childEnd(child)
            val helper = payload as ProductBottomSheet
            helper.parentStart = parentStart
            helper.parentEnd = parentEnd
            helper.childStart = childStart
            helper.childEnd = childEnd
            if (preferredBoundsFlag != 0) {
                helper.boundFlags = preferredBoundsFlag
                if (helper.boundsMatch()) {
                    return child
                }
            }
            if (acceptableBoundsFlag != 0) {
                helper.boundFlags = acceptableBoundsFlag
                if (helper.boundsMatch()) {
                    firstAcceptableView = child
                }
            }

            fromIndex += next
        }

        return firstAcceptableView
    }

    /**
     * Same test as findChildView for one view, using the parent's bounds and a fixed flag
     * combination.
     */
    fun isViewInBounds(view: View?): Boolean {
        val boundsCallback = target as BoundsCallback
        val viewStart = boundsCallback.parentStart()
        val viewEnd = boundsCallback.parentEnd()
        val childStart = boundsCallback.childStart(view)
        val childEnd = boundsCallback.childEnd(view)
        val helper = payload as ProductBottomSheet
        helper.parentStart = viewStart
        helper.parentEnd = viewEnd
        helper.childStart = childStart
        helper.childEnd = childEnd
        helper.boundFlags = 24579
        return helper.boundsMatch()
    }

    /**
     * Runs whether the task succeeded, failed or was cancelled, and drops its completion source
     * from the tracker's pending set under the tracker's lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val manager = target as PendingTasksTracker
        val key = payload as TaskCompletionSource<*>

        synchronized(manager.lock) { manager.pendingSources.remove(key) }
    }

    /**
     * Reads filesDir/fileName line by line and concatenates the lines without separators, so
     * newlines are lost. Any exception, including a missing file, is logged and gives an empty
     * string, so a failed read looks the same as an empty file.
     */
    @Throws(IOException::class)
    fun readFileContents(fileName: String): String {
        val config = target as CleverTapInstanceConfig
        var fs: FileInputStream? = null
        var isr: InputStreamReader? = null
        var bfr: BufferedReader? = null
        try {
            val fi = File((payload as Context).filesDir.toString() + "/" + fileName)
            fs = FileInputStream(fi)
            isr = InputStreamReader(fs)
            bfr = BufferedReader(isr)
            val sb = StringBuilder()
            var line: String?
            while (bfr.readLine().also { line = it } != null) {
                sb.append(line)
            }
            fs.close()
            return sb.toString()
        } catch (ioex: Exception) {
            config.logger.verbose(config.accountId, "[Exception While Reading: " + ioex.localizedMessage)
        } finally {
            fs?.close()
            isr?.close()
            bfr?.close()
        }
        return ""
    }

    /**
     * The lock is released before its channel is closed. IOExceptions are logged and swallowed, so
     * the caller cannot tell whether the release worked.
     */
    fun releaseProcessLock() {
        try {
            (payload as FileLock).release()
            (target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * fileName names a directory under filesDir and suffix names the file inside it. The file is
     * rewritten (append false) with json.toString(). A null json, or an empty name or suffix,
     * writes nothing. Errors are logged and not rethrown.
     */
    @Throws(IOException::class)
    fun saveJsonToFile(
        json: JSONObject?,
        fileName: String?,
        suffix: String?
    ) {
        if (json == null) {
            return
        }
        var writer: FileWriter? = null
        try {
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(suffix)) {
                synchronized(ActionHandler::class.java) {
                    val file = File((payload as Context).filesDir, fileName)
                    // mkdir creates only one level. If the directory is missing and cannot be
                    // created, the write is skipped without a log line.
                    if (file.exists() || file.mkdir()) {
                        val data = File(file, suffix)
                        val fileWriter = FileWriter(data, false)
                        writer = fileWriter
                        fileWriter.append(json.toString())
                        fileWriter.flush()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (target as CleverTapInstanceConfig)
                .logger
                .verbose((target as CleverTapInstanceConfig).accountId, "writeFileOnInternalStorage: failed" + e.localizedMessage)
        } finally {
            writer?.close()
        }
    }

    companion object {

        @JvmStatic
        fun checkKeyLength(length: Int, keyName: String, key: ByteArray) {
            check(key.size == length) { "${keyName} should be ${length} bytes long but is ${key.size}" }
        }

        @JvmStatic
        fun acquireProcessLock(context: Context): ActionHandler? {
            var lockFileChannel: FileChannel? = null
            var lockMaybe: FileLock? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                lockFileChannel = RandomAccessFile(lockFile, "rw").channel
                lockMaybe = lockFileChannel.lock()
                return ActionHandler(16, lockFileChannel, lockMaybe, false)
            } catch (exceptionWhileLock: Throwable) {
                // Only these failures are logged and ignored; anything else propagates.
                if (exceptionWhileLock !is IOException && exceptionWhileLock !is Error &&
                    exceptionWhileLock !is OverlappingFileLockException
                ) {
                    // Runtime exceptions other than OverlappingFileLockException reach the caller,
                    // and no partly opened resources are cleaned up on that path.
                    throw exceptionWhileLock
                }
                // OverlappingFileLockException means this JVM already holds an overlapping lock.
                // Like the IO and Error cases, it ends with a null return after best-effort
                // cleanup.
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", exceptionWhileLock)
                if (lockMaybe != null) {
                    try {
                        lockMaybe.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (lockFileChannel != null) {
                    try {
                        lockFileChannel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }
}

// ActionHandler's app branches and members whose kinds no app file builds, and the ExoPlayer event dispatcher
// (kind 17) that only the held-out MediaAssetSource builds (held out of the build).
private class ActionHandlerUnbuilt : LifecyclePresenter, ResultObserver<Any?> {
    /**
     * Role code: 6 splash, 13 slot list, 14 byte buffer, 17 event dispatcher. Other codes come
     * from the int constructor, and accept and apply branch on them.
     */
    @JvmField var type: Int = 0
    @JvmField var target: Any? = null
    @JvmField var payload: Any? = null
    /**
     * Splash role: onCreate reads the facade and onResume reads the config.
     */
    constructor(splashFacade: SplashFacade, translations: TranslationRepository, analytics: AnalyticsTracker, config: AppConfig) {
        type = 6
        target = splashFacade
        payload = config
    }
    /**
     * payload gets one null ItemSlot per list element, so its size always equals target's size.
     */
    constructor(target: List<Any?>) {
        type = 13
        this.target = target
        payload = arrayOfNulls<ItemSlot>(target.size)
    }

    /**
     * Code 14 wraps a 512-byte growable buffer in a DataOutputStream for writes like
     * writeUnsignedInt. Code 17 starts an empty listener list with a null target. Any other code
     * leaves both fields null.
     */
    constructor(t: Int) {
        type = t
        when (t) {
            14 -> {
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
    /**
     * A continuing tutorial refreshes the facade first. Without authentication, it then marks a
     * refresh as required and returns. With authentication, a refresh is marked as required
     * whether or not the tutorial continues.
     */
    override fun onCreate(savedEvent: Bundle?) {
        val splashFacade = target as SplashFacade
        val authenticated = splashFacade.isAuthenticated()
        val continueTutorial = splashFacade.tutorial.shouldContinue()
        val contextScope = splashFacade.userState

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

    /**
     * Stores the upstream disposable in the CallbackObserver through DisposableReferences.replace.
     */
    override fun onSubscribe(disposable: DisposableHandle) {
        DisposableReferences.replace(target as CallbackObserver, disposable)
    }

    // Converts to milliseconds, keeping the unset marker as it is.
    fun normalizeDuration(timeUs: Long): Long {
        val durationMs = TimeUtil.usToMs(timeUs)
        // The value checked is ExoPlayer's C.TIME_UNSET, Long.MIN_VALUE + 1.
        return if (durationMs == -9223372036854775807L) -9223372036854775807L else durationMs
    }

    /**
     * Each registered pair gets a DispatchRunnable of kind 7 carrying its listener. Iterating the
     * CopyOnWriteArrayList walks a snapshot, so listeners added or removed during dispatch do not
     * disturb the loop.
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
     * Kind 7 asks the view to open the stored product, and kind 10 saves the language and
     * broadcasts the change. Every other kind treats target as FamilyProfileFacade and payload as
     * FenriRix. In kinds 7 and 10, value is only cast, which throws if it is not a
     * DisposableHandle.
     */
    fun accept(value: Any) {
        when (type) {
            7 -> {
                value as DisposableHandle
                val view = (target as MyMusicPresenter).view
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
     * Kind 19 removes target's ids from the product's own track list, changing that list in place,
     * and then stores it as the playlist's tracks. Kind 24 inserts payload's items. Any other kind
     * returns null.
     */
    fun apply(value: Any): Any? {
        return when (type) {
            19 -> {
                val product = value as roProduct
                val trackProductIds = product.trackProductIds
                trackProductIds.removeAll(target as List<Int>)
                val library = (payload as PlaylistRepository).library
                val productId = product.productId
                val productType = ProductType.PLAYLIST.value
                (library as LibraryDatabase).updateProductTracks(productId, productType, trackProductIds)
            }
            24 -> {
                val library = (target as PlaylistFacade).library
                val items = payload as List<*>?
                (library as LibraryDatabase).insertAll(items)
            }
            else -> null
        }
    }
    override fun onDestroy() {}

    override fun onResume() {
        if ((payload as AppConfig).refreshOnResume) {
            throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
        }
    }

    override fun onPause() {}

    /**
     * Listeners receive LoadEventRunnable code 1 for a start. Completion uses 2 and cancellation
     * uses 0, while errors go through LoadErrorRunnable.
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

    /**
     * Start and end times are turned into milliseconds through normalizeDuration before the
     * LoadInfo is built.
     */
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
     * Cancellations build their snapshot from an empty map instead of response fields.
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

    /**
     * PeriodEventRunnable code 0 marks a start. notifyStopped uses 1 and dispatchEvents uses 2,
     * each passing target as the player.
     */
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

    /**
     * Success and error are both forwarded as they are to the observer held in payload.
     */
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

        /**
         * When the caller is already on the handler's looper thread, the runnable runs at once.
         * Otherwise it is queued on that handler.
         */
        @JvmStatic
        fun postOrRun(handler: Handler, r: Runnable) {
            if (handler.looper == Looper.myLooper()) {
                r.run()
            } else {
                handler.post(r)
            }
        }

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
