package app.sync2

import app.sync2.TokenProvider as TokenMapper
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
import app.dispatch3.UserFetcher
import java.util.ArrayList
import java.util.Collections
import local.RealmLocalRepository
import mapper.PodcastMapper
import org.json.JSONException
import org.json.JSONObject
import g8.CatalogueSource
import repository.FamilyProfileRepository
import facades.SetPasscodeFacade
import station.StationDownloadHandler
import task.ListCallable
import app.helpers.ViewUtils
import app.launcher.Logger2

// `kind` selects which of the merged behaviours this instance carries out.
class ClientBuilder(
    val kind: Int,
    var state: Any?,
    var dependency: Any?,
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, javax.inject.Provider<Any?> {

    /**
     * `dependency` and `state` arrive in the reverse order of the primary constructor. `marker`
     * exists only so this signature differs from the primary one.
     */
    constructor(kind: Int, dependency: Any?, state: Any?, @Suppress("UNUSED_PARAMETER") marker: Boolean) : this(kind, state, dependency)

    override fun accept(value: Any?) {
        when (kind) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val trackIds = value as List<Any?>
                val track = state as Track
                // Preloading runs only for a track whose id is not already in the incoming list.
                if (!trackIds.contains(track.id)) {
                    val dm = dependency as Dm
                    val connection = dm.preloader
                    xe.b_2.z(dm.preloader, track.id, false, false, 6)
                    // A track without an image skips this step, and the connection is still passed
                    // to B.
                    track.image?.let(connection::k)
                    xe.b_2.B(connection)
                }
            }

            else -> {
                // `value` is the number of items being added. With 3 items already in the list and
                // 2 more, 5 is checked against the limit.
                val threshold = value as Int
                val total = (state as List<*>).size + threshold
                val settings = ((dependency as DownloadLimitInteractor).userRepository as UserRepositoryImpl).loadSettings()
                // Missing settings count as a limit of 0, so any total above zero throws.
                if (total > (settings?.maxDownloadLimit ?: 0)) {
                    throw LimitReachedException("Maximum download limit exceeded")
                }
            }
        }
    }

    override fun apply(value: Any?): Any? = when (kind) {
        0 -> {
            val token = value as AuthenticationToken
            val context = state as DeviceTokenInteractor
            val deviceId = (dependency as Device).uniqueId
            val accessToken = (dependency as Device).token
            UserFetcher.loginWithDevice(context.userRepository, deviceId, accessToken)
                .map(TokenMapper(token, 1))
        }

        1 -> {
            val profileUser = value as User
            val device = dependency as Device
            val id = device.uniqueId
            // The link name is the device id, a hyphen, then the primary user id. Device "abc" and
            // user 42 give "abc-42".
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

            val merged = list.toSet()
            merged.toList()
        }

        3 -> {
            val homeUser = value as User
            val user = state as PlaybackPolicy
            val provider = user.authenticationRepository
            val device2 = dependency as Device
            provider.login(device2.uniqueId, device2.token, homeUser.logins)
        }

        4 -> {
            val categories = value as List<*>
            val genreIds = dependency as List<*>
            ContentListInteractor.merge(categories, genreIds, null)
        }

        // Each element must be an sd.h_2 whose `a` is a Number. The original `ids` list and the
        // user go to the mapper along with the loaded downloads.
        5 -> {
            val ids = value as List<*>
            val listDownloads = state as DownloadDateInteractor
            val dmDownloads = listDownloads.localRepository
            val downloads = ArrayList<Any?>(ids.size)
            for (pair in ids) {
                com.google.android.gms.internal.pal.a_2.v((pair as sd.h_2).a as Number, downloads)
            }
            val insertReq = (dmDownloads as RealmLocalRepository).loadDownloads(downloads)
            val user = dependency as User
            insertReq.map(DownloadDateMapper(listDownloads, ids, user, 0))
        }

        // Only tracks with isVideo reach buildList. An input with no videos passes an empty list.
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

        // Kinds 7, 8 and 10 ignore `value` and act only on what the constructor stored.
        7 -> {
            val save = state as PlaylistSaveInteractor
            val dmSave = save.localRepository
            val playlist = dependency as Playlist
            (dmSave as RealmLocalRepository).savePlaylist(playlist)
        }

        8 -> {
            val dmSave = (state as PodcastSaveInteractor).localRepository
            val podcast = dependency as Podcast
            val genreHostIds = PodcastMapper.toList(podcast)
            ViewUtils.defer(ListCallable(5, genreHostIds))
        }

        10 -> {
            val deviceLang = state as LanguageInteractor
            val langProvider = deviceLang.userRepository
            val device3 = dependency as Device
            val lang = device3.language
            (langProvider as UserRepositoryImpl).updateLanguage(lang)
        }

        // The result pairs the user held in `state` with the token, whatever user arrives as
        // `value`.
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
            // Missing settings are treated as downloads not being limited.
            val enabled = userVal != null && userVal.limitDownloads
            val offline = io.reactivex.Single.just(enabled)
            // Each ad.j step is chained onto the previous result, so the steps run in this order,
            // ending with the InteractorMapper step.
            val tracksFlow = ad.j(offline, BoundListFunction(13, albumDownload, trackIds), 0)
            val withCount = ad.j(tracksFlow, StationListFunction(albumDownload, dmDl, trackIds), 0)
            val catalogue = ad.j(withCount, BoundStationFunction(13, albumDownload, dmDl), 0)
            val cacheFlow = ad.j(catalogue, BoundListMapper(17, albumDownload, trackIds), 0)
            val cachedTracks = ad.h_2(cacheFlow, InteractorMapper(albumDownload, 1), 2)
            cachedTracks
        }
    }
    override fun get(): Any? {
        return when (kind) {
            16 -> {
                // The app's settings (server addresses, flags) come from its config resources.
                val owner = dependency as javax.inject.Provider<*>
                AppConfig(owner.get() as Context)
            }

            17 -> {
                val messageService = (dependency as dagger.Lazy<*>).get() as retrofit2.Retrofit
                CatalogueRepository(messageService)
            }

            18 -> {
                val configuration = (dependency as dagger.Lazy<*>).get() as AppConfig
                ua.a_2()
            }

            19 -> {
                val userRepo = (dependency as javax.inject.Provider<*>).get() as TagRepository
                TagHolder2(userRepo)
            }

            20 -> {
                val contentRepo = (dependency as javax.inject.Provider<*>).get() as CatalogueSource
                EventSourceAdapter(contentRepo)
            }

            21 -> {
                val emailValidator = (dependency as javax.inject.Provider<*>).get() as PodcastRepository
                PodcastFacade(emailValidator)
            }

            22 -> {
                val commandLogger = (dependency as javax.inject.Provider<*>).get() as FamilyProfileRepository
                SetPasscodeFacade(commandLogger)
            }

            else -> throw IllegalArgumentException(kind.toString())
        }
    }

}
