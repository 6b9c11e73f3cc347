/*
 * Holds two private classes whose key and state fields mean different things depending on how the
 * instance was built. In TaskDispatcherLibrary each constructor stores a different pairing, and
 * each method casts the fields to the types it needs, so a method works only on an instance built
 * with those types. The pairings are a lock with a map of work ids to tokens, a cached copy of a
 * properties map, a failed trigger with its scheduler, an owner with the shared task runners, and
 * a point with a spare LongArray. TaskDispatcherUnbuilt uses mode to pick its branch in accept and
 * apply, with key usually holding an interactor and state holding the captured value.
 */
package app.sync2

import android.content.Context
import callbacks.Callback
import com.google.android.gms.measurement.internal.zzmy
import com.google.gson.Gson
import com.galraro.data.adex.AdexCall
import com.galraro.data.adex.AdexRepository
import com.galraro.data.album.model.Album
import com.galraro.data.device.model.Device
import com.galraro.data.live.LiveService
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.station.model.Stakkar
import com.galraro.data.station.model.Station
import com.galraro.data.station.model.TrackExtras
import com.galraro.data.tpauthentication.model.response.EmailVerification
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.data.user.UserDataRepository
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.service.music.model.AdQueue
import com.galraro.service.music.model.IdentifierQueue
import com.galraro.service.music.model.StakkarQueue
import retrofit2.converter.gson.GsonConverterFactory
import curve.FieldArithmetic
import devicestore.DeviceStorage
import display.ValueBinder
import extensions.CommonExtensions
import dagger.internal.Factory
import geometry.ProjectivePoint
import identity.DeviceIdentity
import jobs.TaggedJob
import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser
import logging.AppLogger
import measurement.EventLog
import measurement.Flags
import measurement.MeasurementHost
import measurement.RetryTask
import measurement.TriggerScheduler
import retrofit2.Retrofit
import owners.TaskOwner
import com.google.android.exoplayer2.offline.FilteringManifestParser
import app.dranera.PlaybackController
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory as ParserFactory
import com.google.android.exoplayer2.offline.StreamKey
import javax.inject.Provider
import queries.UserQuery
import reactive.Deferred
import results.Outcomes
import rxops.FlatMapDeferred
import storage.HistoryMapper
import storage.LibraryStore
import storage.ListMapper
import tasks.TaskRunner
import tasks.TaskRunners
import androidx.work.impl.StartStopToken as WorkToken
import androidx.work.impl.model.WorkGenerationalId as WorkId
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

// TaskDispatcher's branches for a library's own internals that no app code builds (held out of the build).
private class TaskDispatcherLibrary : ParserFactory {
    /**
     * Set by every constructor: 23, 26 or 28 by the typed ones, 24 through the PartialPoint one,
     * and whatever the int constructor receives.
     */
    @JvmField var mode: Int = 0
    /**
     * Holds the lock object, the wrapped parser factory, the mutable properties map, the trigger,
     * the owner, the logger or the ProjectivePoint, depending on the constructor.
     */
    @JvmField var key: Any? = null
    @JvmField var state: Any? = null


    /**
     * Reads the map under the key monitor so it sees the same state as tokenFor, remove and
     * removeAll; key!! throws NullPointerException if key is null.
     */
    fun contains(id: WorkId): Boolean {
        synchronized(key!!) {
            return (state as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    /**
     * Delegates to the factory held in key and wraps its parser in FilteringManifestParser with
     * the stream-key list from state, which the cast allows to be null.
     */
    override fun createPlaylistParser(playlist: HlsMasterPlaylist, previous: HlsMediaPlaylist?): Parser<HlsPlaylist> {
        return FilteringManifestParser((this.key as ParserFactory).createPlaylistParser(playlist, previous), this.state as List<StreamKey>?)
    }

    /**
     * Shares this instance's monitor with setSessionId, so a snapshot is never copied while the
     * session id is being written.
     */
    @Synchronized
    fun properties(): Map<*, *> {
        // A null state means no snapshot yet, or setSessionId cleared it. The copy into a new
        // HashMap keeps later writes to key out of the returned map until the next rebuild.
        if (this.state == null) {
            this.state = Collections.unmodifiableMap(HashMap(this.key as HashMap<Any?, Any?>))
        }
        return this.state as Map<*, *>
    }

    // Queues the trigger again and retries with a doubling delay when retries are enabled
    fun onFailure(error: Throwable) {
        val scheduler = this.state as TriggerScheduler
        scheduler.checkWorkerThread()
        // Cleared before either branch below returns, so it ends false on every path.
        scheduler.registering = false
        val host = scheduler.host as MeasurementHost
        // With retries disabled, pending triggers are cleared and the error is logged, with
        // nothing rescheduled.
        if (!host.config.isEnabled(null, Flags.RETRY_TRIGGERS)) {
            scheduler.clearPending()
            scheduler.log().error.write("registerTriggerAsync failed with throwable", error)
            return
        }
        // The trigger is queued again before the delay check, so it stays pending even on the path
        // that resets the delay and schedules nothing.
        scheduler.pendingTriggers().add(this.key as zzmy)
        // Starting at 1, the delay in seconds doubles each failure: 1, 2, 4 … 64. After the run at
        // 64 it becomes 128, so the next failure resets it to 1 and only logs a warning.
        if (scheduler.retryDelay > 64) {
            scheduler.retryDelay = 1
            val log = scheduler.log()
            val appId = EventLog.safe(host.identity().appId())
            val detail = EventLog.safe(error.toString())
            log.warning.writePair(appId, "registerTriggerAsync failed. May try later. App ID, throwable", detail)
            return
        }
        val log = scheduler.log()
        val appId = EventLog.safe(host.identity().appId())
        val delay = EventLog.safe(scheduler.retryDelay.toString())
        val detail = EventLog.safe(error.toString())
        log.warning.writeTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, detail)
        // Read before the doubling below, and scheduled in milliseconds: a delay of 8 schedules
        // 8000 ms, then retryDelay becomes 16.
        val delaySeconds = scheduler.retryDelay
        // Created once and reused by later failures.
        if (scheduler.retryTask == null) {
            scheduler.retryTask = RetryTask(scheduler, host, 0)
        }
        scheduler.retryTask!!.schedule((delaySeconds * 1000).toLong())
        scheduler.retryDelay = scheduler.retryDelay shl 1
    }

    override fun createPlaylistParser(): Parser<HlsPlaylist> {
        return FilteringManifestParser((this.key as ParserFactory).createPlaylistParser(), this.state as List<StreamKey>?)
    }

    /**
     * Posts one TaggedJob per id to the runner's "ioTaskNonUi" queue, with the same callback and
     * completion for each. An empty list posts nothing, and a non-String id throws
     * ClassCastException.
     */
    fun scheduleAll(ids: ArrayList<*>, callback: Callback, completion: Callback) {
        for (id in ids) {
            val runner = this.state as TaskRunner
            val executor = runner.executor
            runner.queue(executor, executor, "ioTaskNonUi").post("tag", TaggedJob(completion, id as String, callback))
        }
    }

    /**
     * Drops every token whose WorkId has the given workSpecId and returns them in insertion order,
     * or an empty list if none match. Matches are collected first because removing during the
     * entries loop would throw ConcurrentModificationException.
     */
    fun removeAll(workSpecId: String): List<*> {
        val tokens: List<*>
        synchronized(key!!) {
            val tokensById = this.state as LinkedHashMap<Any?, Any?>
            val matching = LinkedHashMap<Any?, Any?>()
            for (entry in tokensById.entries) {
                if ((entry.key as WorkId).workSpecId == workSpecId) {
                    matching[entry.key] = entry.value
                }
            }
            for (id in matching.keys) {
                (this.state as LinkedHashMap<Any?, Any?>).remove(id)
            }
            // Copied to a list while still under the lock.
            tokens = matching.values.toList()
        }
        return tokens
    }

    /**
     * Returns null when the id has no token; the removal happens under the same lock as the other
     * token methods.
     */
    fun remove(id: WorkId): WorkToken? {
        val token: WorkToken?
        synchronized(key!!) {
            token = (this.state as LinkedHashMap<Any?, Any?>).remove(id) as WorkToken?
        }
        return token
    }

    /**
     * Clears the cached snapshot before writing, so the next properties() copy includes the new
     * session_id.
     */
    @Synchronized
    fun setSessionId(sessionId: String) {
        this.state = null
        (this.key as HashMap<Any?, Any?>)["session_id"] = sessionId
    }

    /**
     * Get-or-create under the lock, so callers asking for the same id share one token. The first
     * call for an id stores a new WorkToken, and a second call returns that same object.
     */
    fun tokenFor(id: WorkId): WorkToken {
        val token: WorkToken
        synchronized(key!!) {
            val tokensById = this.state as LinkedHashMap<Any?, Any?>
            var existing = tokensById[id]
            if (existing == null) {
                existing = WorkToken(id)
                tokensById[id] = existing
            }
            token = existing as WorkToken
        }
        return token
    }

    /**
     * The pairing onFailure expects: key is the trigger to queue again and state is its scheduler.
     */
    constructor(scheduler: TriggerScheduler, trigger: zzmy) {
        this.mode = 23
        this.key = trigger
        this.state = scheduler
    }

    /**
     * The pairing scheduleAll expects, with state taken from TaskRunners.shared() when the
     * instance is built.
     */
    constructor(owner: TaskOwner) {
        this.mode = 28
        val runner = TaskRunners.shared()
        this.key = owner
        this.state = runner
    }

    constructor(logger: AppLogger, deviceStorage: DeviceStorage) {
        this.mode = 26
        this.key = logger
        this.state = deviceStorage
    }

    /**
     * 24 makes the point pairing fromPartial fills, 27 the lock and token map, and 29 an empty
     * properties map with no snapshot. Any other value gets two empty ArrayLists.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            24 -> {
                this.key = ProjectivePoint(7)
                this.state = LongArray(10)
            }
            27 -> {
                this.key = Any()
                this.state = LinkedHashMap<Any?, Any?>()
            }
            29 -> {
                this.key = HashMap<Any?, Any?>()
                this.state = null
            }
            else -> {
                this.key = ArrayList<Any?>()
                this.state = ArrayList<Any?>()
            }
        }
    }

    /**
     * Builds the mode 24 pairing first, because fromPartial casts key to ProjectivePoint and state
     * to LongArray.
     */
    constructor(partial: PartialPoint) : this(24) {
        fromPartial(this, partial)
    }

    companion object {

        // Fills the full coordinates of out from the partial point by field multiplications
        @JvmStatic
        fun fromPartial(out: TaskDispatcherLibrary, partial: PartialPoint) {
            // Passes out's x with the partial x and t, out's y with the partial y and z, and out's
            // z with the partial z and t. The state array is passed with the partial x and y.
            val outX = (out.key as ProjectivePoint).x as LongArray
            val partialPoint = partial.point as ProjectivePoint
            val inX = partialPoint.x as LongArray
            val t = partial.t as LongArray
            FieldArithmetic.multiply(outX, inX, t)
            val outPoint = out.key as ProjectivePoint
            val outY = outPoint.y as LongArray
            val inY = partialPoint.y as LongArray
            val inZ = partialPoint.z as LongArray
            FieldArithmetic.multiply(outY, inY, inZ)
            FieldArithmetic.multiply(outPoint.z as LongArray, inZ, t)
            val inYAgain = partialPoint.y as LongArray
            FieldArithmetic.multiply(out.state as LongArray, partialPoint.x as LongArray, inYAgain)
        }
    }
}

// TaskDispatcher's app branches whose kinds no app file builds (held out of the build with the library ones).
private class TaskDispatcherUnbuilt {
    /**
     * Chooses the branch in accept and apply.
     */
    @JvmField var mode: Int = 0
    @JvmField var key: Any? = null
    @JvmField var state: Any? = null
    fun accept(value: Any) {
        when (this.mode) {
            2 -> {
                // A null count binds nothing.
                val count = this.key as Int?
                if (count != null) {
                    ValueBinder.bind((this.state as ValueScreen).view, count)
                }
            }
            else -> {
                val queueInfo = value as TrackExtras
                val playQueue = this.key as PlaybackController
                // When the ad counter is enabled, it is stored back as the string "0".
                if ((playQueue.interactor as StakkarInteractor).isAdCounterEnabled()) {
                    (playQueue.interactor as StakkarInteractor).adSettings.store.put("ad_counter", 0.toString())
                }
                val req = this.state as TrackProduct
                // All three queues are rebuilt with the product id from state, replacing the
                // controller's previous queues.
                playQueue.stakkarQueue = StakkarQueue(queueInfo.stakkars, req.id)
                playQueue.adQueue = AdQueue(queueInfo.ads, req.id)
                playQueue.identifierQueue = IdentifierQueue(queueInfo.identifiers, req.id)
            }
        }
    }
    /**
     * Modes other than 1, 3, 5, 6, 7, 8, 9 and 13 fall to the last branch, which needs input to be
     * a User and key a StationFollowInteractor.
     */
    fun apply(input: Any): Any {
        when (this.mode) {
            1 -> {
                val validation = input as EmailVerification
                // Only an available validation sends the verification email. Otherwise the
                // unchanged validation is wrapped in an already-resolved Deferred.
                return if (validation.isAvailable) {
                    val service = this.key as EmailInteractor
                    val email = this.state as String
                    service.authRepository.sendVerification(email).map(VerificationMapper(validation, 1))
                } else {
                    Deferred.of(validation)
                }
            }
            3 -> {
                val handler = this.key as AlbumInteractor
                val album = this.state as Album
                return (handler.libraryRepository as LibraryStore).saveAlbum(album)
            }
            5 -> {
                val productIds = input as List<*>
                val handler = this.key as PlaybackInteractor
                val userSession = (handler.userRepository as UserDataRepository).currentUser
                // Only a PLAYLIST with a signed-in user goes through the user query and
                // ListMapper; an album, or a signed-out user, returns the ids unchanged.
                return if (this.state as ProductType? == ProductType.PLAYLIST && userSession != null) {
                    val userId = userSession.userId
                    CommonExtensions.callAsync(UserQuery(userId, 6))
                        .map(ListMapper(16, productIds))
                } else {
                    Deferred.of(productIds)
                }
            }
            6 -> {
                val stakkar = this.state as Stakkar
                val handler = this.key as StakkarInteractor
                return handler.repository.loadStakkar(stakkar.id)
            }
            7 -> {
                val items = input as List<*>
                val history = this.state as List<*>
                return HistoryMerger.merge(items, history, null)
            }
            8 -> {
                val addDateList = input as List<*>
                val handler = this.key as RecentlyAddedInteractor
                val repo = handler.libraryRepository
                // Takes the first element of each pair as the id, converting through Number so any
                // numeric type works: [(5, date)] becomes [5].
                val ids = addDateList.map { ((it as Pair<*, *>).first as Number).toInt() }
                return (repo as LibraryStore).findProducts(ids)
                    .map(AddDateMapper(handler, addDateList, this.state as User, 1))
            }
            9 -> {
                val sub = input as User
                val handler = this.key as AdInteractor
                val repo = handler.adRepository
                val userId = sub.userId
                val pick = repo as AdexRepository
                val storeId = this.state as String
                // The stored config and the network call built from the store id and the user id
                // are combined through FlatMapDeferred.
                val localAds = pick.loadConfig()
                val networkAds = AdexCall(pick, storeId, userId, 1)
                return FlatMapDeferred(localAds, networkAds, 0)
            }
            13 -> {
                val station = this.state as Station
                val handler = this.key as StationInteractor
                return (handler.libraryRepository as LibraryStore).saveStation(station)
            }
            else -> {
                val sub = input as User
                val handler = this.key as StationFollowInteractor
                val station = this.state as Station
                return handler.stationRepository.followStation(station.id, sub.userId)
            }
        }
    }
}
