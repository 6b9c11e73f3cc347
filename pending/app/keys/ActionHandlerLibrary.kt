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
import app.catalog.presenter.ProductListPresenter2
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

    @JvmField
    var type: Int = 0

    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    constructor(context: Context) {
        type = 18
        Preconditions.checkNotNull(context)
        val resources = context.resources
        target = resources
        payload = resources.getResourcePackageName(2131951888)
    }

    /**
     * The middle-out filter here is the fallback used when the first filter leaves more than 1024
     * frames.
     */
    constructor(filters: Array<StackFilter>) {
        type = 8
        target = filters
        payload = MiddleOutFilter(8)
    }

    constructor(target: Function2<*, *, *>) {
        type = 21
        this.target = target
        payload = ConcurrentHashMap<Any, SerializerCacheEntry>()
    }

    constructor(boundsCallback: BoundsCallback) {
        type = 12
        target = boundsCallback
        val flags = ProductBottomSheet()
        flags.boundFlags = 0
        payload = flags
    }

    /**
     * The Boolean is wrapped in a task and run on the crash controller's background worker; the
     * returned Task completes when that work does.
     */
    override fun then(value: Any?): Task<Any?> {
        val success = value as Boolean?
        return (payload as CrashReportController).backgroundWorker.submitTask(ContinuationTask(4, this, success, false))
    }

    /**
     * Traces of 1024 frames or fewer are returned unchanged. Longer ones go through the first
     * filter and, if still too long, through the middle-out filter.
     */
    override fun filterStackTrace(source: Array<StackTraceElement>): Array<StackTraceElement> {
        if (source.size <= 1024) {
            return source
        }
        var out = source
        val filters = target as Array<StackFilter>
        // Only the first filter in the array is consulted.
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
     * Loads the key once per KeyProvider and caches it there. The lock on the provider stops two
     * threads from each generating a different key.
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
                // On first use a random key of the spec's length is generated, Base64-encoded and
                // committed synchronously. Any later call, even from a new process, decodes the
                // same key.
                val storedKey = if (encodedKey == null) {
                    val bytes = ByteArray(spec)
                    (keyProvider.random as RandomBytes).nextBytes(bytes)
                    context
                        .edit()
                        .putString("cipher_key", Base64.encodeToString(bytes, 0))
                        .commit()
                    bytes
                } else Base64.decode(encodedKey, 0)
                keyProvider.key = storedKey
            }
            // The loaded flag is set after key has been assigned, so no reader can see it set
            // while key is still empty.
            keyProvider.loaded = true
            key = keyProvider.key as ByteArray
        }
        // The length is checked against payload's spec, not the provider's spec. A stored key of
        // the wrong size makes this throw on every call, because the cached value is returned as
        // it is.
        val expectedKeyLength = (payload as CipherSpec).keyLength
        checkKeyLength(expectedKeyLength, "Key", key)
        return key
    }

    /**
     * Returns null, not an exception, when no string resource has this name in the stored package.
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
     * This is a two-level cache: by class, then by argument list. putIfAbsent means that when
     * threads race, all of them use whichever entry or result was stored first.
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
            // A failure from the factory is cached as a Result too, so a failing lookup is not
            // retried for the same class and arguments.
            result = try {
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
     * A null or empty name is ignored. The lock on the class object serialises this with
     * saveJsonToFile. Failures are logged, never thrown.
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
     * Both callbacks hop onto the call's callback executor, so the wrapped callback never runs on
     * the network thread.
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
     * Walks from fromIndex toward toIndex, excluding toIndex, in either direction. It returns the
     * first child matching the preferred flags at once. Otherwise it returns the last child
     * matching the acceptable flags, or null. A flag value of 0 turns that check off.
     */
    fun findChildView(fromIndex: Int, toIndex: Int, preferredBoundsFlag: Int, acceptableBoundsFlag: Int): View? {
        var fromIndex = fromIndex
        val boundsCallback = target as BoundsCallback
        val parentStart = boundsCallback.parentStart()
        val parentEnd = boundsCallback.parentEnd()
        val next = if (toIndex > fromIndex) 1 else -1
        var firstAcceptableView: View? = null
        // When fromIndex equals toIndex, no child is examined and null is returned.
        while (fromIndex != toIndex) {
            val child = boundsCallback.childAt(fromIndex)

            val childStart = boundsCallback.childStart(child)
            val childEnd = boundsCallback.childEnd(child)
            // The single helper is reused for every child, so this method is not safe to call from
            // several threads at once.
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
     * Uses one fixed flag combination to test the view against the parent's start and end.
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
     * Once a task completes, its completion source is removed under the tracker's lock, so the
     * pending set never keeps finished work.
     */
    override fun onComplete(task: Task<Any?>) {
        val manager = target as PendingTasksTracker
        val key = payload as TaskCompletionSource<*>

        synchronized(manager.lock) { manager.pendingSources.remove(key) }
    }

    /**
     * Lines are joined without their line breaks. On a read error this logs and returns an empty
     * string, so an empty file and a failed read look the same.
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
     * Releases the lock first and then closes the channel. If releasing throws, the close is
     * skipped and the error is only logged.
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
     * Writes json to filesDir/fileName/suffix and overwrites any old content. Nothing is written
     * for a null json, an empty name or suffix, or a directory that can't be created.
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
                    // fileName is used as a directory. If a plain file already has that name,
                    // exists() passes but the write then fails and is only logged.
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

        /**
         * Throws IllegalStateException with the expected and actual sizes when the key length
         * differs.
         */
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
                // The channel and lock are handed over only once lock() has returned, so
                // releaseProcessLock always has both to release.
                return ActionHandler(16, lockFileChannel, lockMaybe, false)
            } catch (exceptionWhileLock: Throwable) {
                // Only these failures are logged and ignored; anything else propagates.
                if (exceptionWhileLock !is IOException && exceptionWhileLock !is Error &&
                    exceptionWhileLock !is OverlappingFileLockException
                ) {
                    throw exceptionWhileLock
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", exceptionWhileLock)
                // The lock is released before its channel is closed, the same order
                // releaseProcessLock uses.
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
                // A null result means no lock is held; callers must not call releaseProcessLock on
                // it.
                return null
            }
        }
    }
}
