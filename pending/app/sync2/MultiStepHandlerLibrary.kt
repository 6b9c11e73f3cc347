/*
 * Two more handlers in the same pattern, where an integer kind picks a branch and untyped primary
 * and secondary fields are cast to whatever that branch needs. The first handler serves subtitle
 * queries from parallel data, with cues in primary and event times in secondary; the times must be
 * sorted ascending for the binary searches. It also forwards action-mode prepare and destroy calls
 * through a wrapper in primary while updating a menu delegate in secondary. The second handler
 * provides accept and apply callbacks. accept handles a user switch or a stream-loading failure.
 * apply turns an incoming value into the next result or stream for profiles, devices, follows,
 * playlists, paging, collections, content and favourites.
 */
package app.sync2

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import app.galsalin.AdexConfiguration
import app.dranera.PlaybackController
import realm.RealmQueryFilters
import app.launcher.AppLog
import app.launcher.OverlayIntentLauncher
import app.dispatch2.DispatchingCallback
import app.dispatch3.UserFetcher
import app.family.ProfileImageMapper
import app.helpers.ViewUtils
import app.helpers.DialogAction
import app.library.queries.ListMergeFunction
import app.profile.DispatchAdapter
import app.ui.ContextActions
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.live.LiveService
import com.galraro.data.player.StreamLocationNonFatalException
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.data.util.ZipStatus
import com.galraro.data.version.VersionListener
import com.galraro.data.version.model.VersionInfo
import retrofit2.HttpException
import storage.PrefsStorage
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Properties

// MultiStepHandler's branches for a library's own internals that no app code builds (held out of the build).
private class MultiStepHandlerLibrary : Subtitle {
    @JvmField val kind: Int
    /**
     * primary and secondary are cast per method: a Cue array and a LongArray for the subtitle
     * queries, and a callback wrapper and a menu delegate for the action-mode calls.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?

    constructor(defaultKeyValueStorage: PrefsStorage, usercentricsKeyValueStorage: PrefsStorage) {
        kind = 26
        primary = defaultKeyValueStorage
        secondary = usercentricsKeyValueStorage
    }

    /**
     * inclusive=false finds the first time strictly greater than l. For example, with times [0,
     * 1000, 2000], l=1000 gives 2, while l=2500 gives 3, which is past the end and becomes -1.
     */
    override fun getNextEventTimeIndex(l: Long): Int {
        val times = secondary as LongArray
        val index = Util.binarySearchCeil(times, l, false, false)
        return if (index >= times.size) -1 else index
    }

    /**
     * The wrapped callback is told first. If D is set, a pending E is removed from the decor view.
     * If C is set, F?.b() runs on the old animator, and F is replaced by one that takes C to 0
     * with an i.s_2 listener. Then B is cleared, c0.F_2.c runs on H, and J() is called.
     */
    fun onDestroyActionMode(mode: m.a_2) {
        val wrapper = primary as com.google.firebase.messaging.q_2
        val wrappedMode = wrapper.f(mode)
        (wrapper.b as ActionMode.Callback).onDestroyActionMode(wrappedMode)
        val delegate = secondary as i.B_2
        if (delegate.D != null) {
            delegate.s.decorView.removeCallbacks(delegate.E)
        }
        if (delegate.C != null) {
            delegate.F?.b()
            val animator = c0.U_2.a(delegate.C)
            animator.a(0.0f)
            delegate.F = animator
            animator.d(i.s_2(this, 2))
        }
        delegate.B = null
        c0.F_2.c(delegate.H)
        delegate.J()
    }

    override fun getEventTime(i1: Int): Long {
        // An index outside 0 until size fails checkArgument before the array is read.
        Assertions.checkArgument(i1 >= 0)
        val times = secondary as LongArray
        Assertions.checkArgument(i1 < times.size)
        return times[i1]
    }

    @Suppress("UNCHECKED_CAST")
    fun onPrepareActionMode(mode: m.a_2, menu: n.m_2): Boolean {
        c0.F_2.c((secondary as i.B_2).H)
        val wrapper = primary as com.google.firebase.messaging.q_2
        val wrappedMode = wrapper.f(mode)
        val menus = wrapper.e as D.m_2<Any?, Any?>
        // Menu wrappers are cached in wrapper.e under the raw menu, so repeated prepares reuse one
        // wrapper; a miss builds an n.C_2 from the wrapper's context and stores it.
        var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = n.C_2(wrapper.c as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (wrapper.b as ActionMode.Callback).onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(l: Long): List<Cue> {
        // inclusive=true finds the last time at or before l, and -1 means l precedes every time;
        // for example, times [0, 1000] with l=999 give index 0.
        val index = Util.binarySearchFloor(secondary as LongArray, l, true, false)
        if (index != -1) {
            val cue = (primary as Array<Cue>)[index]
            // An entry identical to Cue.EMPTY yields an empty list, just like a miss.
            if (cue !== Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    override fun getEventTimeCount(): Int = (secondary as LongArray).size
}

// MultiStepHandler's app branches whose kinds no app file builds (held out of the build with the library ones).
private class MultiStepHandlerUnbuilt(@JvmField val kind: Int, @JvmField val primary: Any?, @JvmField val secondary: Any?) {
    fun accept(o: Any) {
        when (kind) {
            19 -> {
                val user = o as User
                val handler = primary as UserSwitchHandler
                // The cache always gets the new id, while the clearing below happens only on a
                // change; a null previous id counts as a change.
                handler.productCache.setUserId(user.userId)
                // Local data is cleared only when the user differs from the previous one.
                if ((secondary as Int?) != user.userId) {
                    handler.localData.clear()
                    handler.userRepository.switchUser(user.userId)
                }
            }
            else -> {
                // Any other kind treats o as the failure to load the stream for the track in
                // secondary; the loading flag, failure callback and pending request are reset
                // before the error is classified.
                val e = o as Throwable
                val controller = primary as PlaybackController
                controller.isLoading = false
                val track = secondary as TrackProduct
                controller.onStreamFailed(track)
                controller.streamRequest = null
                val session = controller.sessionManager
                // When offline, the failure is logged with the track id and the player gets a
                // stream error, without any HTTP code being checked.
                if (!session.deviceStatus.isOnline()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("ExoPlayer load stream Exception " + track.id)
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(StreamLocationNonFatalException("ExoPlayer load stream Exception", e))
                    controller.player.onStreamError()
                } else {
                    val isHttpError = e is HttpException
                    // Online cases, in order: 426 asks for an upgrade; 403 while logged in, or any
                    // DeviceNotAvailableException, marks the device unavailable; 403 while logged
                    // out denies access. Anything else, such as a 500, is logged with the track
                    // and source ids and retryNext runs.
                    if (isHttpError && (e as HttpException).code() == 426) {
                        controller.upgradeRequired = true
                        controller.showUpgradeRequired()
                    } else if (isHttpError && (e as HttpException).code() == 403 && session.isLoggedIn()
                        || e is DeviceNotAvailableException) {
                        session.userRepository.setDeviceUnavailable(true)
                        controller.player.onDeviceUnavailable()
                    } else if (isHttpError && (e as HttpException).code() == 403 && !session.isLoggedIn()) {
                        controller.player.onAccessDenied()
                    } else {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(
                            "ExoPlayer Stream Location Exception track " + track.id + " source "
                                + controller.source?.sourceId
                        )
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(StreamLocationNonFatalException("ExoPlayer Stream Location Exception", e))
                        controller.retryNext()
                    }
                }
            }
        }
    }
    fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val fenriRix = o as FenriRix
                // Kind 0 uploads the image bytes and maps the result with the profile; with null
                // bytes, the profile is passed through unchanged in a Single.
                val image = primary as ByteArray?
                return if (image != null) {
                    (secondary as FenriRixEditor).fenriRixService
                        .uploadImage(image, UserImageType.PROFILE, fenriRix.id)
                        .map(ProfileImageMapper(fenriRix, 29))
                } else {
                    io.reactivex.Single.just(fenriRix)
                }
            }
            2 -> {
                val authToken = o as AuthenticationToken
                val userRepository = (primary as DeviceRegistration).userRepository
                // Kind 2 registers the device in secondary, then maps the result together with the
                // incoming token.
                return userRepository.registerDevice(secondary as Device).map(AuthTokenMapper(authToken, 1))
            }
            4 -> {
                val followed = o as Boolean
                val artist = secondary as Artist
                val helper = primary as ArtistFollowHelper
                // Kind 4 reads o as the current follow state, so true unfollows and false follows.
                return if (followed) helper.artistService.unfollow(artist.id) else helper.artistService.follow(artist.id)
            }
            5 -> {
                o as roProduct
                // Kind 5 only checks that o is a product, then saves the playlist held in
                // secondary.
                return (primary as PlaylistSaver).productCache.savePlaylist(secondary as Playlist)
            }
            9 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                return AlbumTracksPresenter.matchProducts(list as List<com.galraro.data.product.model.Product>, previous as List<Pair<Number, Number>>, null)
            }
            10 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                // Kind 10 merges the new page with the previous list, passing 20.
                return (primary as PagedListMerger).merge(list, previous, 20)
            }
            11 -> {
                val allowed = o as Boolean
                // Kinds 11 and 12 yield a Single of Unit for false without touching the cache; for
                // true, the loaded collection and the action go to ad.h_2 with 2.
                return if (!allowed) {
                    io.reactivex.Single.just(Unit)
                } else {
                    val presenter = primary as LibraryAddPresenter
                    ad.h_2(
                        presenter.productCache.loadCollection(),
                        LibraryAddAction(7, secondary as ArrayList<*>, presenter),
                        2
                    )
                }
            }
            12 -> {
                val allowed = o as Boolean
                return if (!allowed) {
                    io.reactivex.Single.just(Unit)
                } else {
                    val presenter = primary as CollectionAddPresenter
                    ad.h_2(
                        presenter.productCache.loadCollection(),
                        CollectionAddAction(secondary as List<*>, presenter),
                        2
                    )
                }
            }
            16 -> {
                val user = o as User
                // Kind 16 loads content for the nullable Int in secondary and the user's language.
                return (primary as LanguageContentLoader).contentService.load(secondary as Int?, user.language)
            }
            20 -> {
                val favourite = o as Boolean
                val station = secondary as Station
                val helper = primary as StationFavouriteHelper
                // Kind 20 reads o as the current favourite state: true removes the station, false
                // adds it and chains StationFavouriteAction through ad.h_2.
                return if (favourite) {
                    helper.stationService.removeFavourite(station.id)
                } else {
                    ad.h_2(helper.stationService.addFavourite(station.id), StationFavouriteAction(helper, 8), 2)
                }
            }
            else -> {
                o as AuthenticationToken
                val userRepository = (primary as UserRefreshHelper).userRepository
                // Unlisted kinds only check that o is a token; the user id comes from the token in
                // secondary, and a null id throws NullPointerException before any fetch.
                val userId = (secondary as AuthenticationToken).userId
                    ?: throw NullPointerException("failed to get userID")
                return UserFetcher.fetchUser(userRepository, userId)
            }
        }
    }
}
