/*
 * Routes list and menu events from the artist overview screen. One function object's caseId picks
 * the branch, which casts the argument to the type that branch needs. Branches open an album,
 * artist, station or video player, play the streamable tracks, show a track menu, or handle a
 * more-option. Every branch returns Unit except the option branch, which returns a Boolean saying
 * whether the option was handled. The fallback branch takes a ProductListAdapter and wires new
 * instances with caseIds 2, 3 and 4 as its click, long-click and menu handlers, so this class both
 * sets up the list and serves as its callbacks.
 */
package app.artist

import app.artist.presenter.ProductListCallback
import app.helpers.applySchedulers
import app.helpers.startActivity
import app.helpers.subscribeBy
import app.intent.ArtistAction
import app.intent.StationAction
import app.library.adapter.ProductListAdapter
import app.model.OptionType
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

class ProductActionHandler(
    private val host: ArtistOverviewView,
    private val caseId: Int
) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        // The argument must have the type the chosen branch casts to; a mismatch throws
        // ClassCastException. Any caseId outside 0 to 10 reaches the adapter setup branch.
        return when (caseId) {
            0 -> {
                val product=item as Product
                host.presenter.openAlbum(product as Album)
                Unit
            }
            1 -> {
                val product=item as Product
                val presenter = host.presenter
                val artist = product as Artist
                val router = presenter.router
                // The router config picks which artist screen class to launch; both receive the
                // same ArtistAction.
                val activityClass = if (router.config.useHpArtistScreen) HPArtistActivity::class
                    else ArtistActivity::class
                router.context.startActivity(activityClass, ArtistAction(artist, 7))
                Unit
            }
            2 -> {
                val product=item as Product
                val presenter = host.presenter
                val track = product as Track
                if (presenter.facade.hasArtistShuffleRight()) {
                    val tracks = presenter.tracks
                    if (tracks != null) {
                        // only tracks that may be streamed go to the player
                        val streamableTracks = tracks.filter { (it as Track).allowStream }
                        // The index is taken within the filtered list, so it matches what the
                        // player receives. For example, with tracks A (streamable), B (not) and C
                        // (streamable), tapping C gives index 1.
                        val index = streamableTracks.indexOf(track)
                        // Nothing plays if the tapped track is not streamable (index -1) or no
                        // track is streamable.
                        if (streamableTracks.isNotEmpty() && index != -1) {
                            presenter.view.playTracks(presenter.artist!!, streamableTracks, index, startPlayback = true)
                        }
                    }
                } else {
                    // Without the shuffle right, the view shows its content-or-upgrade path
                    // instead of playing.
                    presenter.view.showContentOrUpgrade(false)
                }
                Unit
            }
            3 -> {
                val product=item as Track
                host.showTrackMenu(product)
                Unit
            }
            4 -> {
                val product=item as Track
                host.showTrackMenu(product)
                Unit
            }
            5 -> {
                val product=item as Product
                val presenter = host.presenter
                val station = product as Station
                presenter.router.context.startActivity(StationActivity::class, init = StationAction(station, 7))
                Unit
            }
            6 -> {
                val product=item as Product
                host.presenter.openAlbum(product as Album)
                Unit
            }
            7 -> {
                val product=item as Product
                val presenter = host.presenter
                val track = product as Track
                val token = presenter.facade.authRepository.getToken()
                // A null token counts the same as a token without the video right.
                if (token?.hasVideoPlayRight == true) {
                    val view = presenter.view
                    val adapter = view.binding.recyclerView.adapter as ProductListAdapter
                    // The index is the track's position among all adapter items, unfiltered,
                    // matching the list that TrackListIntentConfigurer serializes into the intent.
                    val index = adapter.items.indexOf(track)
                    // Configurer caseId 0 also sets FLAG_ACTIVITY_REORDER_TO_FRONT for the premium
                    // player; caseId 1 only adds the extras.
                    if (view.config.usePremiumVideoPlayer) {
                        view.context.startActivity(PremiumVideoPlayerActivity::class, false,
                            TrackListIntentConfigurer(view, adapter, index, 0))
                    } else {
                        view.context.startActivity(BasicVideoPlayerActivity::class, false,
                            TrackListIntentConfigurer(view, adapter, index, 1))
                    }
                } else {
                    presenter.view.showContentOrUpgrade(false)
                }
                Unit
            }
            8 -> {
                // Only this branch returns a Boolean instead of Unit.
                val optionType=item as OptionType
                val presenter = host.presenter
                // returns whether the option was handled
                when (optionType) {
                    OptionType.START_STATION -> {
                        presenter.startStation()
                        true
                    }
                    OptionType.CLEAR_VOTE -> {
                        val artist = presenter.artist
                        // Only one clear-vote request runs at a time; a tap while contentSource
                        // is set is ignored but still reported as handled.
                        if (artist != null && presenter.contentSource == null) {
                            val id = artist.id
                            val interactor = presenter.facade
                            val request = interactor.artistRepository.clearVotes(id, "All").applySchedulers()
                            // Setting contentSource before subscribing makes any later tap see a
                            // request already in flight and skip it.
                            presenter.contentSource = request
                            presenter.contentSubscription = request.subscribeBy(
                                ProductListCallback(presenter, 15), ProductListCallback(presenter, 16))
                        }
                        true
                    }
                    else -> host.onMoreOptionSelectedListener?.invoke(optionType) == true
                }
            }
            9 -> {
                val track = item as Track
                host.showTrackMenu(track)
                Unit
            }
            10 -> {
                item as Track
                host.showTrackMenu(item)
                Unit
            }
            else -> {
                val adapter=item as ProductListAdapter
                // Limits the adapter to three items and routes its events back into this class
                // with caseIds 2, 3 and 4.
                adapter.maxItemCount = 3
                adapter.onItemClick = ProductActionHandler(host, 2)
                adapter.onItemLongClick = ProductActionHandler(host, 3)
                adapter.onMenuClick = ProductActionHandler(host, 4)
                Unit
            }
        }
    }
}
