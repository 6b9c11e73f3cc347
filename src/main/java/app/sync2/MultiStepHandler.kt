/*
 * Bundles many small RxJava and injection steps into one class that acts as a Function, Consumer,
 * BiFunction and Provider, with the branch fixed by the kind given at construction. Each branch
 * casts its input and the two captured values to the types it expects, so a mismatch fails with a
 * ClassCastException only when the step runs. The two-argument apply ignores kind and reacts to a
 * version check, and get builds objects for injection.
 */
package app.sync2

import app.sync2.FamilyFacade as StreamPresenter
import app.sync2.TokenProvider as AuthTokenMapper
import app.sync2.ProductCoordinator as AlbumTracksPresenter
import app.sync2.UserSessionHolder as DeviceLoginHelper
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
import com.galraro.data.station.model.request.OfflinePlaybackState
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.data.util.ZipStatus
import com.galraro.data.version.VersionRepository as VersionListener
import com.galraro.data.version.model.VersionInfo
import retrofit2.HttpException
import storage.PrefsStorage
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import app.catalog.presenter.RecentPresenter
import app.landing.PlayerServiceConnection
import app.library.queries.RealmCache
import app.queue.PlayerSource
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.podcast.model.Podcast
import com.galraro.service.music.MusicPlayerServiceImpl
import loaders.ProductLoader

// The behaviour of every method is selected by [kind]; [primary] and [secondary] hold the captured values.
class MultiStepHandler : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any>, io.reactivex.functions.BiFunction<Any, Any, Any>, javax.inject.Provider<Any> {
    /**
     * Unmatched kinds make accept and the one-argument apply throw IllegalArgumentException with
     * the kind as message, while get sends every kind other than 24 to its last branch.
     */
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
        // The Boolean is never read. It only gives this constructor a signature distinct from the
        // first, and both set the same fields.
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * No kind is handled here, so every call throws IllegalArgumentException naming the kind.
     */
    override fun accept(o: Any) {
        when (kind) {
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    override fun apply(o: Any): Any {
        when (kind) {
            // Kind 1: the input is only checked to be a User. Secondary must be the
            // FenriRixEditor, and primary the FenriRix handed to the DispatchAdapter.
            1 -> {
                o as User
                val editor = secondary as FenriRixEditor
                // The refresh of the editor's profile source goes to ad.h_2 with a
                // DispatchingCallback, and that result is passed to ad.h_2 again with the
                // DispatchAdapter.
                val refresh = ad.h_2(editor.profileSource.refresh(), DispatchingCallback(editor, 27), 1)
                return ad.h_2(refresh, DispatchAdapter(27, editor, primary as FenriRix, false), 2)
            }
            // Kind 3: finds the id under which the presenter's device appears among the user's
            // devices, then reports the captured offline playback states against that id.
            3 -> {
                val user = o as User
                val presenter = primary as StreamPresenter
                val deviceId = ViewUtils.findDeviceId(presenter.deviceInfo.uniqueId, user.devices)
                return presenter.streamRepository.reportOfflinePlaybacks(secondary as List<OfflinePlaybackState>, deviceId)
            }
            // Kind 6 ignores the input and pairs the two captured lists, either of which may be
            // null.
            6 -> return Pair(primary as List<*>?, secondary as List<*>?)
            // Kind 7: fetches by the captured string through the lookup's user service and maps
            // the answer together with the incoming user.
            7 -> {
                val user = o as User
                val lookup = primary as UserLookup
                return lookup.userService.fetch(secondary as String).map(UserLookupMapper(user, lookup))
            }
            // Kinds 8 and 14 run the same match of the incoming products against the captured
            // pairs. The generic casts are unchecked, so wrong element types fail only when they
            // are used.
            8 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                return AlbumTracksPresenter.matchProducts(list as List<com.galraro.data.product.model.Product>, previous as List<Pair<Number, Number>>, null)
            }
            10 -> {
                // A recent list row's play request (ProductActionHandler): the product was found in
                // the local store and its id handed on. Its stored items (the track itself for a
                // track) are read here, on the request's io thread, and played with the product as
                // their source through the list's player connection, shuffled as a tap on a recent
                // track plays; the id goes on to the presenter's callback.
                val productId = o as Int
                val product = primary as com.galraro.data.product.model.Product
                val presenter = secondary as RecentPresenter
                val store = presenter.interactor.realmCache as RealmCache
                // A track is played as its own single item. Every other product is first mapped to
                // its stored product type, and any type not listed falls to AUDIOBOOK.
                val items: List<*> = if (product is Track) {
                    listOf(product)
                } else {
                    val type = when (product) {
                        is Station -> ProductType.STATION
                        is Artist -> ProductType.ARTIST
                        is Album -> ProductType.ALBUM
                        is Playlist -> ProductType.PLAYLIST
                        is Podcast -> ProductType.PODCAST
                        else -> ProductType.AUDIOBOOK
                    }
                    // blockingGet waits on the calling thread for each store read. Podcasts
                    // resolve the ids to episodes, audiobooks go through ProductLoader, and all
                    // others resolve to tracks.
                    val ids = store.getTracksByProduct(productId, type.value).blockingGet().trackProductIds.toList()
                    when (product) {
                        is Podcast -> store.getEpisodesByIds(ids).blockingGet()
                        is Audiobook -> ViewUtils.asyncResultOf(ProductLoader(ids, 24)).blockingGet() as List<*>
                        else -> store.getTracksByIds(ids).blockingGet()
                    }
                }
                val view = presenter.view
                val shuffle = presenter.interactor.settings.isShufflePlayEnabled()
                // The product must also implement PlayerSource, or this cast throws before the
                // service is bound.
                ViewUtils.bindService(
                    view.context, MusicPlayerServiceImpl::class,
                    PlayerServiceConnection(items, product as PlayerSource, 0, shuffle, view)
                )
                return productId
            }
            // Kind 13: reads the captured album from the product cache by its id and maps it with
            // a ListMergeFunction of kind 18 holding the incoming tracks.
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
            // Kind 15: drops the captured track from a copy of the stored product's track ids and
            // saves the rest under product id -22 as SONGS with the current time. remove takes out
            // only the first match, so ids [5, 9, 5] without track 5 become [9, 5], and an absent
            // id leaves the list unchanged.
            15 -> {
                val product = o as roProduct
                val trackIds = product.trackProductIds.toMutableList()
                trackIds.remove((primary as Track).id)
                val productCache = (secondary as AlbumTracksPresenter).productCache
                return productCache.saveProduct(-22, ProductType.SONGS.value, trackIds, System.currentTimeMillis())
            }
            // Kind 17 hands the incoming list and the captured previous list to the mapper given
            // as primary.
            17 -> {
                val list = o as List<*>
                val previous = secondary as List<*>
                return ProductOrderMapper.mapProductsInOrder(primary as ProductOrderMapper, list, previous)
            }
            // Kind 18: logs in with the captured device's unique id and token, then maps the
            // result with the incoming token.
            18 -> {
                val authToken = o as AuthenticationToken
                val userRepository = (primary as DeviceLoginHelper).userRepository
                val device = secondary as Device
                return UserFetcher.loginWithDevice(userRepository, device.uniqueId, device.token)
                    .map(DeviceTokenMapper(authToken, 3))
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    /**
     * Zips a profile refresh with a version check. The refresh result is only cast, and nothing
     * happens when the version check carried an exception.
     */
    override fun apply(o: Any, o1: Any): Any {
        val refreshProfileZip = o as ZipStatus<*>
        val checkVersionZip = o1 as ZipStatus<*>
        if (checkVersionZip.exception == null) {
            // A minimum OS version of "999" or "998" marks the installed version as deprecated.
            val unsupported = (checkVersionZip.data!! as VersionInfo).minVersionForOS == "999"
            val versionListener = primary as VersionListener
            // A minimum of "999" or "998" clears the prompt and posts dialog action 6, while "12"
            // shows the update prompt. The data must be non-null once no exception is set, or the
            // !! above throws.
            if (!unsupported && (checkVersionZip.data as VersionInfo).minVersionForOS != "998") {
                versionListener.showUpdatePrompt()
            } else {
                versionListener.clearUpdatePrompt()
                val context = secondary as Context
                ContextActions.post(context, DialogAction(context, 6))
            }
        }
        // Unit is returned so the stream gets a non-null value.
        return Unit
    }

    override fun get(): Any {
        when (kind) {
            // Kind 24 loads adex.properties from the app's assets. A failed open or read is
            // logged, the stream is closed either way, and the configuration is still built;
            // primary is only type-checked.
            24 -> {
                val context = (secondary as dagger.Lazy<*>).get() as Context
                primary as RealmQueryFilters
                val properties = Properties()
                var stream: InputStream? = null
                try {
                    stream = context.resources.assets.open("adex.properties")
                    properties.load(stream)
                } catch (e: IOException) {
                    AppLog.error(e.message, e)
                } finally {
                    stream?.close()
                }
                // A key missing from the file, as after a failed open, yields null and makes its
                // as String cast throw.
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
                // Every kind other than 24 takes a LiveService from the captured provider and
                // wraps it in a LiveHolder; primary is only type-checked.
                val liveService = (secondary as javax.inject.Provider<*>).get() as LiveService
                primary as OverlayIntentLauncher
                return LiveHolder(liveService)
            }
        }
    }

}
