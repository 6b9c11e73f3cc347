package otp.presenter

import com.galraro.data.album.AlbumRepository as AlbumDataSource
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.player.view.PlayerView
import app.player.callbacks.BaseControlsLayout
import app.sync2.ContentBinding as AddDateFacade
import app.sync2.ArtistTrackCacheLoader as TrackFacade
import app.playlist.PlaylistPresenter
import app.library.queries.ListMergeFunction
import app.library.queries.RealmCache
import app.videoplayer.PremiumVideoPlayerPresenter

/**
 * Shared callback object: [kind] selects the behaviour of each entry point and [target] holds its receiver.
 */
class TrackMapper : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    /**
     * Selects the branch taken in apply() and in the single-argument accept(). Kinds not listed
     * there throw IllegalArgumentException; kind 9 is the bottom sheet's onProgressChanged().
     */
    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun apply(input: Any): Any {
        return when (kind) {
            13 -> {
                val albums = input as List<*>
                (target as AlbumDataSource).api.cacheAlbums(albums as List<Album>)
                    .map(ListMergeFunction(1, albums))
            }
            22 -> (target as TrackFacade).cacheTracks(input as List<*>)
            29 -> {
                // Built with kind 29 (the my-music podcast history). It needs an AddDateFacade target and a
                // list of Pairs whose first element is a Number.
                val addDateList = input as List<*>
                val facade = target as AddDateFacade
                val repository = facade.contentRepository
                val ids = ArrayList<Any?>(addDateList.size)
                for (pair in addDateList) {
                    ids.add(((pair as Pair<*, *>).first as Number).toInt())
                }
                (repository as RealmCache).getPodcastsByIds(ids as List<Int>).map(PairMergeFunction(10, facade, addDateList))
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    fun onProgressChanged(progress: Float) {
        val playerView = target as PlayerView
        playerView.onSlide(progress, false)
        // Controls hear about a seek only once per seek, after which the flag is cleared.
        if (playerView.wasExpanded) {
            for (control in PlayerView.contentViewsOf(playerView)) {
                // Compares against the previous progress. lastSlideOffset must be updated only after
                // this loop.
                control.setExpanded(playerView.lastSlideOffset < progress)
            }
            playerView.wasExpanded = false
        }
        playerView.lastSlideOffset = progress
    }

    override fun accept(input: Any) {
        throw IllegalArgumentException(kind.toString())
    }
}
