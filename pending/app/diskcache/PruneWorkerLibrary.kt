/*
 * Bundles five unrelated helpers that share one set of untyped fields. Each constructor decides
 * what those fields hold: a delayed-work scheduler with cancel tokens, a CleverTap session
 * controller, an instrumented HTTP connection factory, a health-monitor start-time recorder, or a
 * disk LRU cache wrapper. Each method casts the fields back to the types its own constructor
 * stored, so a method works only on an instance built by the matching constructor. The disk cache
 * role runs through openCache, which opens the cache lazily, and closeCache, which drops it so the
 * next call reopens it. put3 makes writers of the same key wait their turn on a per-key lock
 * before it touches the cache.
 */
package app.diskcache

import android.content.Context
import android.util.Log
import com.clevertap.android.sdk.StorageHelper as SessionPrefs
import app.bootstrap.SessionState
import app.core2.ConsentComponents
import app.cache.KeyGenerator
import app.cache.WriteLocker
import app.disklru.DiskLruCacheHandle
import app.disklru.DiskLruCacheUtil
import app.download.HttpConnectionParams
import app.encoding.CacheKeyHolder
import app.encoding.CacheWriter
import app.encoding.EncodeOptions
import app.files.FileUtils
import app.listeners.SessionListener
import app.logging.AppLog
import app.measurement.HealthStore
import app.net.ConnectionHelper
import app.pool.LockPool
import com.clevertap.android.sdk.Logger as SdkLogger
import app.state.StateStore
import app.storage2.MediaFileCache
import app.tasks.CacheRunnable
import app.work.CancelToken
import app.work.ConsentClient
import app.work.RunnableScheduler
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.galraro.data.realm.model.roTrackProductHistory
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The roles of [PruneWorker] that are library internals (WorkManager delayed work, CleverTap
 * session, HTTP connection, GMS health monitor, Glide disk LRU cache wrapper) and that no app file
 * builds; moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class PruneWorkerLibrary : AlbumActionHandler {

    /**
     * target holds the scheduler, the session, the connection params, the start-key string or the
     * key generator, depending on which constructor built the instance.
     */
    val target: Any?
    var maxSize: Long = 0L
    /**
     * monitorFile holds the readiness client, the CleverTap config, the connection helper, the
     * count-key string or the cache directory, depending on the constructor.
     */
    val monitorFile: Any?
    val auxiliary: Any?
    var targetCache: Any? = null

    /**
     * Scheduler setup: the delay is 90 minutes, that is 5,400,000 ms, kept in maxSize for schedule
     * to use. auxiliary is a plain object that serves only as the lock guarding the token map in
     * targetCache.
     */
    constructor(runnableScheduler: RunnableScheduler, readyChecker: ConsentClient) {
        val timeoutMs = TimeUnit.MINUTES.toMillis(90L)
        this.target = runnableScheduler
        this.monitorFile = readyChecker
        this.maxSize = timeoutMs
        this.auxiliary = Any()
        this.targetCache = LinkedHashMap<CancelToken, Runnable>()
    }

    /**
     * Session setup: maxSize is not read in this role. targetCache holds the listener whose state
     * createSession resets.
     */
    constructor(config: CleverTapInstanceConfig, session: SessionState, listener: SessionListener, stateStore: StateStore) {
        this.maxSize = 0L
        this.monitorFile = config
        this.target = session
        this.targetCache = listener
        this.auxiliary = stateStore
    }

    /**
     * maxSize and targetCache keep their defaults here. The pair is stored in auxiliary, and no
     * method shown reads it.
     */
    constructor(
        httpUrlConnectionParams: HttpConnectionParams,
        connectionHelper: ConnectionHelper,
        sizeConstrainedPair: Pair<Boolean, Int>
    ) {
        this.target = httpUrlConnectionParams
        this.monitorFile = connectionHelper
        this.auxiliary = sizeConstrainedPair
    }

    constructor(httpUrlConnectionParams: HttpConnectionParams, connectionHelper: ConnectionHelper) :
            this(httpUrlConnectionParams, connectionHelper, Pair(false, 0))

    /**
     * checkNotEmpty on a constant name always passes. checkArgument throws
     * IllegalArgumentException for an interval of zero or less. The three key strings are stored
     * so that recordStartTime can name them.
     */
    constructor(store: HealthStore, interval: Long) {
        this.targetCache = store
        Preconditions.checkNotEmpty("health_monitor")
        Preconditions.checkArgument(interval > 0L)
        this.target = "health_monitor:start"
        this.monitorFile = "health_monitor:count"
        this.auxiliary = "health_monitor:value"
        this.maxSize = interval
    }

    constructor(directory: File) {
        this.auxiliary = WriteLocker(6)
        this.monitorFile = directory
        // 250 * 1024 * 1024 = 262,144,000 bytes, the size limit passed to DiskLruCacheHandle.open.
        this.maxSize = 250L * 1024 * 1024 /*DEFAULT_DISK_CACHE_SIZE*/
        this.target = KeyGenerator(7)
    }

    /**
     * The token is removed under the same lock that schedule uses. The handler callback is removed
     * only when the token was still pending, so cancelling twice or cancelling an unknown token
     * does nothing.
     */
    fun cancel(token: CancelToken) {
        val sentVideo: Runnable? = synchronized(auxiliary!!) {
            (targetCache as LinkedHashMap<CancelToken, Runnable>).remove(token)
        }
        if (sentVideo != null) {
            (target as RunnableScheduler).handler.removeCallbacks(sentVideo)
        }
    }

    /**
     * Wraps the JDK connection with Firebase Performance instrumentation before configuring it,
     * then takes the timeouts and headers from the stored params. addRequestProperty appends, so a
     * header that is already present gets a second value instead of being replaced.
     */
    fun openConnection(url: URL): HttpURLConnection {
        val rawConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        val params = target as HttpConnectionParams
        rawConnection.connectTimeout = params.connectTimeout
        rawConnection.readTimeout = params.readTimeout
        rawConnection.useCaches = true
        rawConnection.doInput = true
        for ((key, value) in params.headers.entries) {
            rawConnection.addRequestProperty(key, value)
        }
        return rawConnection
    }

    /**
     * Resets the session to id 0 and not launched. The session data is cleared under the session's
     * own monitor, and then attribution, referrer and params are cleared. createSession treats an
     * id of 0 or less as no session, so the next createSession starts a new one.
     */
    fun destroySession() {
        val session = target as SessionState
        session.sessionId = 0
        session.setLaunched(false)
        if (session.firstSession) {
            session.firstSession = false
        }
        val config = monitorFile as CleverTapInstanceConfig
        SdkLogger.v(config.accountId, "Session destroyed; Session ID is now 0")

        synchronized(session) { session.sessionData = null }
        session.clearAttribution()
        session.clearReferrer()
        session.clearParams()
    }

    /**
     * Closes the open cache before deleting its directory contents. The finally block always drops
     * the handle, so the next openCache reopens a fresh cache. An IOException is only logged.
     */
    @Synchronized
    override fun clear() {
        try {
            val diskCache = openCache()
            diskCache.close()
            DiskLruCacheUtil.deleteContents(diskCache.directory)
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to clear disk cache or disk cache cleared externally", e)
            }
        } finally {
            closeCache()
        }
    }

    /**
     * Maps the key to its cache path and returns the first file of the entry. It returns null on a
     * miss or on an IOException, and nothing is thrown to the caller.
     */
    override fun get3(key: CacheKeyHolder): File? {
        val path = (target as KeyGenerator).keyFor(key)
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Get: Obtained: $path for for Key: $key")
        }
        var result: File? = null
        try {
            val diskCache = openCache()
            val value = diskCache.get(path)
            if (value != null) {
                result = (value.files as Array<File>)[0]
            }
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to get from disk cache", e)
            }
        }
        return result
    }

    /**
     * Writes an entry at most once per path. Concurrent callers for the same key queue on a shared
     * lock, and a caller that enters after the entry exists returns without encoding.
     */
    override fun put3(key: CacheKeyHolder, writer: ConsentComponents) {
        val path = (target as KeyGenerator).keyFor(key)
        val locker = auxiliary as WriteLocker
        // Take (or create) the per-key lock and count this thread as interested in it
        val entryLock = synchronized(locker) {
            val locks = locker.locks as HashMap<String, EntryLock>
            var lock = locks[path]
            // The first caller for a path takes a lock from the pool and later callers reuse it.
            // count records how many threads hold or wait for that lock.
            if (lock == null) {
                lock = (locker.pool as LockPool).obtain()
                locks[path] = lock
            }
            lock.count++
            lock
        }
        // The lock is acquired outside the locker's monitor, so threads waiting on one path do not
        // stop other threads from registering their own paths.
        entryLock.lock.lock()
        try {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Put: Obtained: $path for for Key: $key")
            }
            try {
                val diskCache = openCache()
                // If data was written while we were waiting for the lock, just return.
                if (diskCache.get(path) != null) {
                    return
                }
                // A null editor means another edit is open on this path. The resulting
                // IllegalStateException is not an IOException, so it leaves put3 once the finally
                // blocks have run.
                val editor = diskCache.edit(path)
                        ?: throw IllegalStateException("Had two simultaneous puts for: $path")
                try {
                    val file = editor.getFile()
                    // The edit is completed only when encode returns true. A false result leaves
                    // committed unset, so the finally below aborts the edit.
                    if ((writer.encoder as CacheWriter).encode(writer.data, file, writer.options as EncodeOptions)) {
                        DiskLruCacheHandle.completeEdit(editor.owner as DiskLruCacheHandle, editor, true)
                        editor.committed = true
                    }
                } finally {
                    // Any IOException from abort is ignored, so it cannot replace the outcome of
                    // the put.
                    if (!editor.committed) {
                        try {
                            editor.abort()
                        } catch (ex: IOException) {
                        }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Log.w(TAG, "Unable to put to disk cache", e)
                }
            }
        } finally {
            (auxiliary as WriteLocker).release(path)
        }
    }

    /**
     * Opens the cache on the first call and again after each closeCache. It is synchronized so two
     * threads cannot open two handles on one directory. If open throws, targetCache stays null and
     * the next call tries again.
     */
    @Throws(IOException::class)
    @Synchronized
    fun openCache(): DiskLruCacheHandle {
        if (targetCache == null) {
            targetCache = DiskLruCacheHandle.open(monitorFile as File, maxSize)
        }
        return targetCache as DiskLruCacheHandle
    }

    /**
     * Starts a session only when the current id is 0 or less, so repeated calls within one session
     * change nothing.
     */
    fun createSession(context: Context) {
        val session = target as SessionState
        if (session.sessionId <= 0) {
            session.newSession = true
            (targetCache as SessionListener).state = null
            // The new id is the number of seconds since the epoch, truncated to Int, so a later
            // session gets a larger id.
            session.sessionId = (System.currentTimeMillis() / 1000L).toInt()
            val config = monitorFile as CleverTapInstanceConfig
            SdkLogger.v(config.accountId, "Session created with ID: " + session.sessionId)
            val prefs = SessionPrefs.getPreferences(context)
            val lastSessionId = SessionPrefs.getIntFromPrefs(context, config, "lastSessionId", 0)
            // The gap between the two stored ints becomes the last session length in seconds. For
            // example, a stored lastSessionId of 1000 and a stored end of 1600 give 600. The
            // length is left unchanged when no end is stored.
            val lastSessionEnd = SessionPrefs.getIntFromPrefs(context, config, "sexe", 0)
            if (lastSessionEnd > 0) {
                session.lastSessionLength = lastSessionEnd - lastSessionId
            }
            SdkLogger.v(config.accountId, "Last session length: " + session.lastSessionLength + " seconds")
            // A stored id of 0, the default, means no session was ever persisted, so this one is
            // marked as the first.
            if (lastSessionId == 0) {
                session.firstSession = true
            }
            SessionPrefs.persist(prefs.edit().putInt(SessionPrefs.storageKeyWithSuffix(config, "lastSessionId"), session.sessionId))
        }
    }

    /**
     * Only drops the reference and does not close the handle; clear closes it before calling this.
     */
    @Synchronized
    fun closeCache() {
        targetCache = null
    }

    /**
     * The runnable is recorded before it is posted, so a cancel that arrives right after schedule
     * still finds it. The delay is maxSize, which is 90 minutes for the scheduler constructor.
     */
    fun schedule(token: CancelToken) {
        val sentVideo = CacheRunnable(this, token)
        synchronized(auxiliary!!) {
            (targetCache as LinkedHashMap<CancelToken, Runnable>).put(token, sentVideo)
        }
        (target as RunnableScheduler).handler.postDelayed(sentVideo, maxSize)
    }

    /**
     * Removes the stored count and value and writes the current time under the start key, so a new
     * interval begins with nothing accumulated. apply writes the change asynchronously.
     */
    fun recordStartTime() {
        val store = targetCache as HealthStore
        store.ensureReady()
        val currentTimeMs = System.currentTimeMillis()
        val editor = store.getPreferences().edit()
        editor.remove(monitorFile as String /*countKey*/)
        editor.remove(auxiliary as String /*valueKey*/)
        editor.putLong(target as String /*startKey*/, currentTimeMs)
        editor.apply()
    }

    companion object {
        private const val TAG = "DiskLruCacheWrapper"
    }
}
