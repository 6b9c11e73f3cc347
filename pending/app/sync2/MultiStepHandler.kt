package app.sync2

import app.sync2.TokenProvider as AuthTokenMapper
import app.sync2.ProductCoordinator as AlbumTracksPresenter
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
import app.launcher.Logger2
import app.launcher.OverlayIntentLauncher
import app.dispatch2.DispatchingCallback
import app.dispatch3.UserFetcher
import app.family.ProfileImageMapper
import app.helpers.ViewUtils
import app.helpers.DialogAction
import app.library.queries.ListMergeFunction
import app.profile.DispatchAdapter
import app.rx.RxDefaults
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

// The behaviour of every method is selected by [kind]; [primary] and [secondary] hold the captured values.
class MultiStepHandler : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any>, io.reactivex.functions.BiFunction<Any, Any, Any>, javax.inject.Provider<Any> {
    @JvmField val kind: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Takes the two captured values in the opposite order.
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    override fun accept(o: Any) {
        when (kind) {
            19 -> {
                val user = o as User
                val handler = primary as UserSwitchHandler
                // The cache gets the new id every time, even when the user has not changed.
                handler.productCache.setUserId(user.userId)
                // Local data is cleared only when the user differs from the previous one.
                if ((secondary as Int?) != user.userId) {
                    handler.localData.clear()
                    handler.userRepository.switchUser(user.userId)
                }
            }
            else -> {
                // Every kind except 19 treats the value as a stream failure for the track in
                // secondary.
                val e = o as Throwable
                val controller = primary as PlaybackController
                controller.isLoading = false
                val track = secondary as TrackProduct
                controller.onStreamFailed(track)
                // Loading and the pending request are reset before the error is classified, so
                // every branch below starts from an idle state.
                controller.streamRequest = null
                val session = controller.sessionManager
                // When offline, the error is logged as non-fatal and the player is told, with no
                // HTTP handling and no retry.
                if (!session.deviceStatus.isOnline()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("ExoPlayer load stream Exception " + track.id)
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(StreamLocationNonFatalException("ExoPlayer load stream Exception", e))
                    controller.player.onStreamError()
                } else {
                    val isHttpError = e is HttpException
                    // HTTP 426 flags that an app upgrade is required and stops playback of this
                    // track.
                    if (isHttpError && (e as HttpException).code() == 426) {
                        controller.upgradeRequired = true
                        controller.showUpgradeRequired()
                    } else if (isHttpError && (e as HttpException).code() == 403 && session.isLoggedIn()
                        || e is DeviceNotAvailableException) {
                        // A 403 while logged in, or a device-unavailable error, marks the device
                        // unavailable even if the user is logged out.
                        session.userRepository.setDeviceUnavailable(true)
                        controller.player.onDeviceUnavailable()
                    } else if (isHttpError && (e as HttpException).code() == 403 && !session.isLoggedIn()) {
                        // A 403 while logged out is reported as access denied instead.
                        controller.player.onAccessDenied()
                    } else {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(
                            "ExoPlayer Stream Location Exception track " + track.id + " source "
                                + controller.source?.sourceId
                        )
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(StreamLocationNonFatalException("ExoPlayer Stream Location Exception", e))
                        // Any other error is logged and playback moves on to the next item.
                        controller.retryNext()
                    }
                }
            }
        }
    }

    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val fenriRix = o as FenriRix
                val image = primary as ByteArray?
                return if (image != null) {
                    (secondary as FenriRixEditor).fenriRixService
                        .uploadImage(image, UserImageType.PROFILE, fenriRix.id)
                        .map(ProfileImageMapper(fenriRix, 29))
                } else {
                    // With no image to upload, the profile is emitted unchanged.
                    io.reactivex.Single.just(fenriRix)
                }
            }
            1 -> {
                o as User
                val editor = secondary as FenriRixEditor
                val refresh = ad.h_2(editor.profileSource.refresh(), DispatchingCallback(editor, 27), 1)
                return ad.h_2(refresh, DispatchAdapter(27, editor, primary as FenriRix, false), 2)
            }
            2 -> {
                val authToken = o as AuthenticationToken
                val userRepository = (primary as DeviceRegistration).userRepository
                return userRepository.registerDevice(secondary as Device).map(AuthTokenMapper(authToken, 1))
            }
            3 -> {
                val user = o as User
                val presenter = primary as StreamPresenter
                val deviceId = ViewUtils.findDeviceId(presenter.deviceStatus.deviceId, user.devices)
                return presenter.streamService.requestStreams(secondary as List<*>, deviceId)
            }
            4 -> {
                val followed = o as Boolean
                val artist = secondary as Artist
                val helper = primary as ArtistFollowHelper
                return if (followed) helper.artistService.unfollow(artist.id) else helper.artistService.follow(artist.id)
            }
            5 -> {
                o as roProduct
                return (primary as PlaylistSaver).productCache.savePlaylist(secondary as Playlist)
            }
            // The input is ignored; the two captured lists are paired, and either may be null.
            6 -> return Pair(primary as List<*>?, secondary as List<*>?)
            7 -> {
                val user = o as User
                val lookup = primary as UserLookup
                return lookup.userService.fetch(secondary as String).map(UserLookupMapper(user, lookup))
            }
            8 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                return AlbumTracksPresenter.matchProducts(list as List<com.galraro.data.product.model.Product>, previous as List<Pair<Number, Number>>, null)
            }
            9 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                return AlbumTracksPresenter.matchProducts(list as List<com.galraro.data.product.model.Product>, previous as List<Pair<Number, Number>>, null)
            }
            10 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                // The merge uses a fixed page size of 20.
                return (primary as PagedListMerger).merge(list, previous, 20)
            }
            11 -> {
                val allowed = o as Boolean
                // When not allowed, the chain completes empty and the collection is not loaded.
                return if (!allowed) {
                    RxDefaults.empty()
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
                    RxDefaults.empty()
                } else {
                    val presenter = primary as CollectionAddPresenter
                    ad.h_2(
                        presenter.productCache.loadCollection(),
                        CollectionAddAction(secondary as List<*>, presenter),
                        2
                    )
                }
            }
            13 -> {
                val tracks = o as List<*>
                val presenter = primary as AlbumTracksPresenter
                return presenter.productCache.getAlbumById((secondary as Album).id).map(ListMergeFunction(18, tracks))
            }
            14 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                return AlbumTracksPresenter.matchProducts(list as List<com.galraro.data.product.model.Product>, previous as List<Pair<Number, Number>>, null)
            }
            15 -> {
                val product = o as roProduct
                val trackIds = product.trackProductIds.toMutableList()
                // This removes one occurrence of the track id, then saves the remaining ids under
                // product id -22 as songs.
                trackIds.remove((primary as Track).id)
                val productCache = (secondary as AlbumTracksPresenter).productCache
                return productCache.saveProduct(-22, ProductType.SONGS.value, trackIds, System.currentTimeMillis())
            }
            16 -> {
                val user = o as User
                return (primary as LanguageContentLoader).contentService.load(secondary as Int?, user.language)
            }
            17 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                return (primary as ProductOrderMapper).merge(list, previous)
            }
            18 -> {
                val authToken = o as AuthenticationToken
                val userRepository = (primary as DeviceLoginHelper).userRepository
                val device = secondary as Device
                return UserFetcher.loginWithDevice(userRepository, device.uniqueId, device.token)
                    .map(DeviceTokenMapper(authToken, 3))
            }
            20 -> {
                val favourite = o as Boolean
                val station = secondary as Station
                val helper = primary as StationFavouriteHelper
                return if (favourite) {
                    helper.stationService.removeFavourite(station.id)
                } else {
                    ad.h_2(helper.stationService.addFavourite(station.id), StationFavouriteAction(helper, 8), 2)
                }
            }
            else -> {
                o as AuthenticationToken
                val userRepository = (primary as UserRefreshHelper).userRepository
                val userId = (secondary as AuthenticationToken).userId
                    ?: throw NullPointerException("failed to get userID")
                return UserFetcher.fetchUser(userRepository, userId)
            }
        }
    }

    override fun apply(o: Any, o1: Any): Any {
        val refreshProfileZip = o as ZipStatus<*>
        val checkVersionZip = o1 as ZipStatus<*>
        // A failed version check calls neither listener method, and the profile result is never
        // read.
        if (checkVersionZip.exception == null) {
            // A minimum OS version of "999" or "998" marks the installed version as deprecated.
            val unsupported = (checkVersionZip.data!! as VersionInfo).minVersionForOS == "999"
            val versionListener = primary as VersionListener
            if (!unsupported && (checkVersionZip.data as VersionInfo).minVersionForOS != "998") {
                versionListener.onVersionValid()
            } else {
                versionListener.onVersionDeprecated()
                val context = secondary as Context
                // The dialog is posted through the context so that it is shown after this callback
                // returns.
                ContextActions.post(context, DialogAction(context, 6))
            }
        }
        return Unit
    }

    override fun get(): Any {
        when (kind) {
            24 -> {
                val context = (secondary as dagger.Lazy<*>).get() as Context
                primary as RealmQueryFilters
                val properties = Properties()
                var stream: InputStream? = null
                // A missing or unreadable asset is only logged; the casts below then fail for any
                // key that was not loaded.
                try {
                    stream = context.resources.assets.open("adex.properties")
                    properties.load(stream)
                } catch (e: IOException) {
                    Logger2.error(e.message, e)
                } finally {
                    // The stream is closed whether or not the load succeeded.
                    stream?.close()
                }
                return AdexConfiguration(
                    properties["baseUrl"] as String,
                    properties["customerId"] as String,
                    properties["adTagId"] as String,
                    properties["appType"] as String,
                    properties["appName"] as String,
                    properties["businessUnit"] as String,
                    properties["dataSource"] as String,
                    properties["partnerId"] as String
                )
            }
            else -> {
                val liveService = (secondary as javax.inject.Provider<*>).get() as LiveService
                primary as OverlayIntentLauncher
                return LiveHolder(liveService)
            }
        }
    }

}
