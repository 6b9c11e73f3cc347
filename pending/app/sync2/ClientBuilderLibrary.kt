/*
 * Builder objects that hold an integer `kind`, a mutable `state` and a `dependency`, where each
 * constructor sets the pair a later call expects. In ClientBuilderLibrary, the subtitle methods
 * read a sorted LongArray of event times from `dependency` and a Cue array of the same length from
 * `state`. The CleverTap event methods use the config in `dependency`, lazily open a database
 * adapter into `state`, and serialize their work on a lock held on Boolean.TRUE. The insets
 * listener writes into a Rect kept in `state`. ClientBuilderUnbuilt picks a branch in accept or
 * apply by `kind`, mostly chaining repository and reactive calls for logins, device links,
 * downloads and saves.
 */
package app.sync2

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.catalogue.CatalogueRepository
import com.galraro.data.device.model.Device
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.station.model.Station
import com.galraro.data.tag.TagRepository
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import com.galraro.presentation.common.LimitReachedException
import app.galsalin.AppConfig
import ext.RepositoryExtensions
import app.sync2.p0
import app.sync2.z1_2
import io.realm.internal.OsObjectStore
import java.util.ArrayList
import java.util.Collections
import local.RealmLocalRepository
import mapper.PodcastMapper
import org.json.JSONException
import org.json.JSONObject
import g8.CatalogueSource
import repository.LibraryRepository
import station.StationDownloadHandler
import task.ListCallable
import app.helpers.ViewUtils
import app.launcher.AppLog

// ClientBuilder's branches for a library's own internals that no app code builds (held out of the build).
private class ClientBuilderLibrary(val kind: Int, var state: Any?, var dependency: Any?) : b3.b_2, androidx.core.view.OnApplyWindowInsetsListener, Subtitle {
    /**
     * Kind 28 starts with null state and dependency. Of the methods here, only get() reads kind,
     * and for 28 it returns null.
     */
    constructor() : this(28, null, null)

    constructor(owner: o.v1_2) : this(26, owner, F2.a_2.a())

    /**
     * Kind 14 keeps the config in dependency and leaves state null until e() builds the adapter.
     * The second argument is not stored.
     */
    constructor(config: CleverTapInstanceConfig, unused: b3.c_2) : this(14, null, config)

    /**
     * Kind 27 stores the account id with the prefix "inApp:", so id 42 gives "inApp:42".
     */
    constructor(owner: w1.l_2, accountId: String) : this(27, owner, "inApp:".plus(accountId))

    /**
     * Kind 15 reuses one Rect for every insets pass, so each call overwrites the previous result.
     */
    constructor(pager: ViewPager) : this(15, Rect(), pager)

    /**
     * With inclusive false, binarySearchCeil finds the first time strictly after timeUs. Past the
     * last event it yields the array size, which is mapped to -1. For times [0, 100, 200], timeUs
     * 100 gives 2 and timeUs 250 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = dependency as LongArray
        val index = Util.binarySearchCeil(times, timeUs, false, false)
        return if (index >= times.size) -1 else index
    }


    /**
     * Calls i on both event tables, clears the preference file opened with the fixed name, and
     * stores 0 under both timestamp keys for this config. Boolean.TRUE is a single object for the
     * whole process, so this block, c and i exclude each other across every instance, not only
     * this one.
     */
    fun b(context: Context) {
        synchronized(java.lang.Boolean.TRUE) {
            val dbAdapter = e(context)
            dbAdapter.i(h2.b_2.EVENTS)
            dbAdapter.i(h2.b_2.PROFILE_EVENTS)
            val editor = d2.d_2.h(context, "IJ").edit()
            editor.clear()
            d2.d_2.l(editor)

            val config = dependency as CleverTapInstanceConfig
            d2.d_2.m(context, 0, d2.d_2.p(config, "comms_first_ts"))
            d2.d_2.m(context, 0, d2.d_2.p(config, "comms_last_ts"))
        }
    }

    /**
     * When a previous batch is given, it is passed to the adapter's c, and its type replaces the
     * requested one. The method then builds a kind-11 message for that type holding only the first
     * key of the pending data and that key's JSON array. A JSONException leaves the key and array
     * null, and with no pending data the message carries only its type.
     */
    fun c(context: Context, type: h2.b_2?, previous: z1_2?): z1_2 {
        var currentType = type
        synchronized(java.lang.Boolean.TRUE) {
            val dbAdapter = e(context)
            previous?.let {
                currentType = it.d as h2.b_2
                dbAdapter.c(it.c as String?, it.d as h2.b_2)
            }
            val messageType = currentType
            val message = z1_2(11)
            message.d = messageType
            val processedMessages = dbAdapter.e(messageType)
            processedMessages?.let {
                val keys = it.keys()
                if (keys.hasNext()) {
                    val key = keys.next()
                    message.c = key
                    try {
                        message.b = it.getJSONArray(key)
                    } catch (e: JSONException) {
                        message.c = null
                        message.b = null
                    }
                }
            }
            return message
        }
    }

    override fun getEventTime(i1: Int): Long {
        Assertions.checkArgument(i1 >= 0)
        Assertions.checkArgument(i1 < (dependency as LongArray).size)
        return (dependency as LongArray)[i1]
    }

    /**
     * Builds the adapter from the config once, on first use, calls d on three tables and calls b
     * on the push-notification table with 0. Later calls return the stored adapter without
     * repeating these steps.
     */
    fun e(context: Context): h2.c_2 {
        if (state as h2.c_2? == null) {
            val adapter = h2.c_2(context, dependency as CleverTapInstanceConfig)
            state = adapter
            adapter.d(h2.b_2.EVENTS)
            (state as h2.c_2).d(h2.b_2.PROFILE_EVENTS)
            (state as h2.c_2).d(h2.b_2.PUSH_NOTIFICATION_VIEWED)
            val deleteTable = state as h2.c_2
            synchronized(deleteTable) {
                deleteTable.b(h2.b_2.PUSH_NOTIFICATIONS, 0L)
            }
        }
        return state as h2.c_2
    }

    override fun getCues(timeUs: Long): List<Cue> {
        // With inclusive true, binarySearchFloor finds the last time not after timeUs, and -1
        // means timeUs is before the first event. For times [0, 100, 200], timeUs 150 gives index
        // 1.
        val index = Util.binarySearchFloor(dependency as LongArray, timeUs, true, false)
        // Returns an empty list when no index is found or when the entry equals Cue.EMPTY.
        // Otherwise it returns exactly one entry.
        if (index != -1) {
            @Suppress("UNCHECKED_CAST")
            val state = (state as Array<Cue>)[index]
            if (state != Cue.EMPTY) {
                return Collections.singletonList(state)
            }
        }
        return Collections.emptyList()
    }

    fun g(minDeltaFromDataVersion: Int) {
        // A positive argument returns at once, so nothing below runs.
        if (minDeltaFromDataVersion > 0) {
            return
        }
        (state as io.realm.I_2).c!!
        val realm = dependency as io.realm.i_2
        // The value is checked once before opening the transaction and again inside it, so d runs
        // only if it is still -1 after the transaction begins.
        if (OsObjectStore.b(realm.e) != -1L) return
        realm.e.beginTransaction()
        if (OsObjectStore.b(realm.e) == -1L) {
            OsObjectStore.d(realm.e)
        }
        realm.e.commitTransaction()
    }

    fun get(): Any? {
        return when (kind) {
            // Only kind 13 builds a value, from two new Zc objects each given 20, the g3.a_2.f
            // value, the result of p0's get() and the lazy dependency. Every other kind returns
            // null.
            13 -> {
                g3.i_2(
                    Zc.i_2(20),
                    Zc.c_2(20),
                    g3.a_2.f,
                    (state as p0).get() as g3.k_2,
                    dependency as dagger.Lazy<*>,
                )
            }
            else -> null
        }
    }


    override fun getEventTimeCount(): Int = (dependency as LongArray).size

    /**
     * Inserts the JSON event into the given table under the shared lock. Only when rows were
     * inserted does it send two "Queued event" messages through M5.b_2 with the config's a field.
     */
    fun i(context: Context, chatMessage: JSONObject, dataVersion: h2.b_2?) {
        synchronized(java.lang.Boolean.TRUE) {
            val dataManager = e(context)
            val insertedRowCount = dataManager.k(chatMessage, dataVersion)
            if (insertedRowCount > 0) {
                val config = dependency as CleverTapInstanceConfig
                config.b()
                M5.b_2.f(config.a, "Queued event: " + chatMessage.toString())
                config.b()
                val event = "Queued event to DB table " + dataVersion + ": " + chatMessage.toString()
                M5.b_2.r(config.a, event)
            }
        }
        return
    }

    /**
     * The pager applies the insets first, and if it consumed them they are returned unchanged.
     * Otherwise each child receives the full insets, and the Rect keeps, for each side, the
     * smallest value any child reports. For example, children reporting top 24 and 0 give a
     * returned top of 0.
     */
    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val initialInsets = androidx.core.view.ViewCompat.onApplyWindowInsets(view, insets)
        if (initialInsets.isConsumed) {
            return initialInsets
        }
        // Holds the left inset, which becomes the Rect's starting left value.
        val topInset = initialInsets.systemWindowInsetLeft
        val topRect = state as Rect
        topRect.left = topInset
        topRect.top = initialInsets.systemWindowInsetTop
        topRect.right = initialInsets.systemWindowInsetRight
        topRect.bottom = initialInsets.systemWindowInsetBottom
        val viewGroup: ViewGroup = dependency as ViewPager
        // With no children the loop does not run, and the pager's own insets, as copied into the
        // Rect, are returned.
        for (child in 0..viewGroup.getChildCount() - 1) {
            val childInsets = androidx.core.view.ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(child), initialInsets)
            topRect.left = Math.min(childInsets.systemWindowInsetLeft, topRect.left)
            topRect.top = Math.min(childInsets.systemWindowInsetTop, topRect.top)
            topRect.right = Math.min(childInsets.systemWindowInsetRight, topRect.right)
            topRect.bottom = Math.min(childInsets.systemWindowInsetBottom, topRect.bottom)
        }
        return initialInsets.replaceSystemWindowInsets(topRect.left, topRect.top, topRect.right, topRect.bottom)
    }
}

// ClientBuilder's app branches whose kinds no app file builds (held out of the build with the library ones).
private class ClientBuilderUnbuilt(val kind: Int, var state: Any?, var dependency: Any?) {
    fun accept(value: Any?) {
        when (kind) {
            // Kind 9 acts only when the track's id is not in the given list. It then calls
            // xe.b_2.z with the preloader and track id, passes the image to k when present, and
            // finishes with xe.b_2.B.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val trackIds = value as List<Any?>
                val track = state as Track
                if (!trackIds.contains(track.id)) {
                    val dm = dependency as Dm
                    val connection = dm.preloader
                    xe.b_2.z(dm.preloader, track.id, false, false, 6)
                    track.image?.let(connection::k)
                    xe.b_2.B(connection)
                }
            }

            else -> {
                // Any other kind throws when the stored count plus the incoming amount exceeds the
                // limit. Missing settings count as a limit of 0, so any positive total throws. For
                // example, 8 stored plus 3 against a limit of 10 gives 11 and throws.
                val threshold = value as Int
                val total = (state as List<*>).size + threshold
                val settings = ((dependency as DownloadLimitInteractor).userRepository as UserRepositoryImpl).loadSettings()
                if (total > (settings?.maxDownloadLimit ?: 0)) {
                    throw LimitReachedException("Maximum download limit exceeded")
                }
            }
        }
    }
    fun apply(value: Any?): Any? = when (kind) {
        // Kind 0 logs in with the device's id and token, then maps the result together with the
        // incoming token.
        0 -> {
            val token = value as AuthenticationToken
            val context = state as DeviceTokenInteractor
            val deviceId = (dependency as Device).uniqueId
            val accessToken = (dependency as Device).token
            UserFetcher.loginWithDevice(context.userRepository, deviceId, accessToken)
                .map(TokenMapper(token, 1))
        }

        // Kind 1 links the device under a name made of the device id, a dash and the user's
        // primary id, so device "abc" and user 17 give "abc-17".
        1 -> {
            val profileUser = value as User
            val device = dependency as Device
            val id = device.uniqueId
            val name = id + "-" + profileUser.primaryUserId
            val deviceRefresh = state as DeviceLinkInteractor
            deviceRefresh.deviceRepository.linkDevice(id, name, device.token)
        }

        // Only histories whose productType equals the filter's value contribute product ids. The
        // ids in `state` are added to these before the duplicates are dropped.
        2 -> {
            val ids = value as List<*>
            val joined = ArrayList<roProductHistory>()
            for (element in ids) {
                val history = element as roProductHistory
                val filter = dependency as ProductType
                // The filter is read again for every element, so with an empty list neither the
                // filter nor the state is touched until addAll.
                if (history.productType == filter.value) {
                    joined.add(history)
                }
            }
            val listInt = ArrayList<Int>(joined.size)
            for (history in joined) {
                listInt.add(history.productId)
            }
            val list = listInt.toMutableList()

            @Suppress("UNCHECKED_CAST")
            val extra = state as Collection<Int>
            list.addAll(extra)

            // toSet keeps first-seen order, so duplicates are dropped without reordering. For
            // example, filtered ids [3, 5] plus state [5, 9] give [3, 5, 9].
            val merged = list.toSet()
            merged.toList()
        }

        // Kind 3 logs in with the device's id and token and the incoming user's logins.
        3 -> {
            val homeUser = value as User
            val user = state as PlaybackPolicy
            val provider = user.authenticationRepository
            val device2 = dependency as Device
            provider.login(device2.uniqueId, device2.token, homeUser.logins)
        }

        // Kind 5 turns the numeric field a of each pair into an int id, loads those downloads, and
        // maps them together with the original list and the user held in dependency.
        5 -> {
            val ids = value as List<*>
            val listDownloads = state as DownloadDateInteractor
            val dmDownloads = listDownloads.localRepository
            val downloads = ArrayList<Any?>(ids.size)
            for (pair in ids) {
                app.helpers.CommonHelpers.addIntId((pair as sd.h_2).a as Number, downloads)
            }
            val insertReq = (dmDownloads as RealmLocalRepository).loadDownloads(downloads)
            val user = dependency as User
            insertReq.map(DownloadDateMapper(listDownloads, ids, user, 0))
        }

        // Kind 6 keeps only video tracks, in input order, and builds the list from them with the
        // sources in dependency and the argument 20.
        6 -> {
            @Suppress("UNCHECKED_CAST")
            val tracks = value as List<Track>
            val videos = ArrayList<Track>()
            for (element in tracks) {
                val track = element as Track
                if (track.isVideo) {
                    videos.add(track)
                }
            }
            val map = state as VideoListInteractor
            val listSources = dependency as List<*>
            VideoListInteractor.buildList(map, videos, listSources, 20)
        }

        // Kind 7 saves the playlist held in dependency. The incoming value is not read.
        7 -> {
            val save = state as PlaylistSaveInteractor
            val dmSave = save.localRepository
            val playlist = dependency as Playlist
            (dmSave as RealmLocalRepository).savePlaylist(playlist)
        }

        // Kind 8 maps the podcast to a list and defers a callable of kind 5 over it.
        8 -> {
            val dmSave = (state as PodcastSaveInteractor).localRepository
            val podcast = dependency as Podcast
            val genreHostIds = PodcastMapper.toList(podcast)
            ViewUtils.defer(ListCallable(5, genreHostIds))
        }

        // Kind 11 pairs the user held in state with the token held in dependency.
        11 -> {
            val newUser = value as User
            val newUserWithToken = state as User
            val token2 = dependency as AuthenticationToken
            sd.h_2(newUserWithToken, token2)
        }

        else -> {
            val trackIds = value as List<*>
            val album = state as StationDownloadHandler
            val albumDownload = album.downloadLimitInteractor
            val dmDl = dependency as Station
            val userVal = (albumDownload.userRepository as UserRepositoryImpl).loadSettings()
            // Missing settings count as downloads not limited. This flag starts a chain of four
            // ad.j stages, each given a function bound to the interactor and to the ids or
            // station, and the chain ends in ad.h_2 with a mapper of kind 1.
            val enabled = userVal != null && userVal.limitDownloads
            val offline = io.reactivex.Single.just(enabled)
            val tracksFlow = ad.j(offline, BoundListFunction(13, albumDownload, trackIds), 0)
            val withCount = ad.j(tracksFlow, StationListFunction(albumDownload, dmDl, trackIds), 0)
            val catalogue = ad.j(withCount, BoundStationFunction(13, albumDownload, dmDl), 0)
            val cacheFlow = ad.j(catalogue, BoundListMapper(17, albumDownload, trackIds), 0)
            val cachedTracks = ad.h_2(cacheFlow, InteractorMapper(albumDownload, 1), 2)
            cachedTracks
        }
    }
}
