package otp.presenter

import com.galraro.data.album.AlbumRepository as AlbumDataSource
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.fenririx.FenriRixRepository
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.player.view.PlayerView
import config.ConfigRepository
import app.player.callbacks.BaseControlsLayout
import db.RealmQueries
import download.Downloads
import app.sync2.ContentBinding as AddDateFacade
import facade.CampaignFacade
import facade.FacadeFunctions
import facade.LoginFacade
import facade.PairMergeFunction
import facade.ProductFacade
import facade.ProfileFacade
import facade.SearchFacade
import facade.StationFacade
import facade.TrackCacheFacade
import app.sync2.ArtistTrackCacheLoader as TrackFacade
import helpers.TrackLists
import http.ResponseBody
import lookup.RequestFactory
import playercontent.HPPlayerContentPresenter
import app.playlist.PlaylistPresenter
import reactive.RxSource
import app.library.queries.ListMergeFunction
import app.library.queries.RealmCache
import search.SearchQueries
import util.Lists
import app.videoplayer.PremiumVideoPlayerPresenter
import views.ProgressViews

/**
 * Shared callback object: [kind] selects the behaviour of each entry point and [target] holds its receiver.
 */
class TrackMapper : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    /**
     * Selects the branch taken in apply() and in the single-argument accept(). Kinds not listed
     * there fall through to each `else` branch, including 6 and 7 from the constructors below.
     */
    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun apply(input: Any): Any {
        return when (kind) {
            4 -> {
                val body = input as ResponseBody
                val raw = body.string()
                // The value arrives wrapped in quotes.
                val url = raw.substring(1, raw.length - 1)
                (target as ConfigRepository).store.put("thumbor_url", url)
                // The stripped value is both stored under "thumbor_url" and returned.
                url
            }
            13 -> {
                val albums = input as List<*>
                ((target as AlbumDataSource).api as RealmCache).queryAlbums(albums)
                    .map(ListMergeFunction(1, albums))
            }
            14 -> target as Artist
            15 -> {
                val key = input as String
                (target as RequestFactory).invoke(key) as RxSource<*>
            }
            16 -> target as Podcast
            19 -> {
                val user = input as User
                val familyProfiles = (target as ProfileFacade).familyProfiles
                val userId = user.userId
                (familyProfiles as FenriRixRepository).getProfiles(userId)
            }
            20 -> RxSource.error(target as Throwable)
            21 -> {
                val results = input as List<*>
                SearchQueries.load((target as SearchFacade).database, false, 3).map(ListMergeFunction(8, results))
            }
            22 -> (target as TrackFacade).cacheTracks(input as List<*>)
            24 -> {
                val audiobook = input as Audiobook
                // target must be non-null here. The chapter is changed in place and the same
                // object is returned.
                val chapter = (target as AudiobookChapter?)!!
                chapter.audiobookTitle = audiobook.title
                chapter.audiobookThumbnail = audiobook.image
                chapter
            }
            25 -> RealmQueries.queryProducts(
                (target as ProductFacade).database,
                -22,
                ProductType.SONGS.value,
                System.currentTimeMillis()
            )
            27 -> {
                val stationList = input as List<*>
                val stations = RealmQueries.queryStations((target as StationFacade).database)
                    .map(FacadeFunctions.STATION_MAPPER)
                    .map(ListMergeFunction(11, stationList))
                val fallback = com.google.firebase.messaging.x(stationList, 10)
                ad.e_2(stations, fallback, null, 1)
            }
            else -> {
                // Reached for every kind not matched above. It needs an AddDateFacade target and a
                // list of Pairs whose first element is a Number.
                val addDateList = input as List<*>
                val facade = target as AddDateFacade
                val repository = facade.repository
                val ids = ArrayList<Any?>(addDateList.size)
                for (pair in addDateList) {
                    com.google.android.gms.internal.pal.a_2.v((pair as Pair<*, *>).first as Number, ids)
                }
                (repository as RealmCache).queryByIds(ids).map(PairMergeFunction(10, facade, addDateList))
            }
        }
    }

    fun onProgressChanged(progress: Float) {
        val playerView = target as PlayerView
        playerView.setProgress(progress, false)
        // Controls hear about a seek only once per seek, after which the flag is cleared.
        if (playerView.notifySeekStart) {
            for (control in PlayerView.controlLayouts(playerView) as List<BaseControlsLayout>) {
                // Compares against the previous progress. lastProgress must be updated only after
                // this loop.
                control.onSeek(playerView.lastProgress < progress)
            }
            playerView.notifySeekStart = false
        }
        playerView.lastProgress = progress
    }

    /**
     * Any kind not listed removes "campaign_key".
     */
    override fun accept(input: Any) {
        when (kind) {
            0 -> (target as MobileVerifyPresenter).view.showLoading()
            5 -> (target as PremiumVideoPlayerPresenter).view.showProgress()
            8 -> (target as HPPlayerContentPresenter).view.showProgress()
            11 -> ProgressViews.show((target as PlaylistPresenter).view, false)
            // input must be an Int; it is stored as its decimal string.
            17 -> (target as ProfileRepository).store.put("main_profile_id", (input as Int).toString())
            23 -> {
                val facade = target as LoginFacade
                if (facade.settings.shouldRefresh) {
                    (facade.userRepository as UserRepository).refresh()
                }
            }
            26 -> {
                val pair = input as Pair<*, *>
                val tracks = pair.first as List<Track>
                val trackIds = ArrayList<Any?>(tracks.size)
                for (track in tracks) {
                    TrackLists.addTrackId(track, trackIds)
                }
                val facade = target as TrackCacheFacade
                for (id in trackIds) {
                    // Track downloads are queued before any image.
                    Downloads.enqueueTrack(facade.cache, (id as Number).toInt(), false, false, 6)
                }
                // Track images come first; cover URLs are appended after them.
                val imageUrls = tracks.map { it.image }.toMutableList()
                val source = pair.second
                val covers: List<String> = when (source) {
                    is Playlist -> source.coverImage.map { it.value ?: "" }
                    is Album -> Lists.of(source.primaryRelease.image)
                    else -> emptyList()
                }
                // Null cover values became "" above and are dropped here.
                imageUrls.addAll(covers.filter { !it.isBlank() })
                // Each distinct URL is queued once.
                for (url in imageUrls.distinct()) {
                    facade.cache.enqueueImage(url)
                }
                // Started once, after every track and image is queued.
                Downloads.start(facade.cache)
            }
            else -> ((target as CampaignFacade).userRepository as UserRepository).store.remove("campaign_key")
        }
    }
}
