/*
 * Runs one click action of the artist screen, chosen by the stateIndex fixed at construction, each
 * time the suspend function is invoked with a scope and the clicked view. Reload kinds put one
 * section's views into a loading state and build a scheduled stream from the presenter's facade or
 * load helpers. They store that stream on the presenter and keep the subscription beside it.
 * See-all kinds route to a product list, and the play and radio kinds start a station or playback.
 * The reload, picker and see-all kinds return without effect while presenter.artist is null.
 */
package app.artist

import android.view.View
import app.dranera.DispatchingCallback
import app.bottomsheet.BottomSheetProductPicker
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.track.model.request.TrackRequestType
import app.helpers.IntegerFunction
import app.helpers.applySchedulers
import app.helpers.hide
import helpers.isShowing
import app.helpers.show
import helpers.subscribeCallbacks
import kotlinx.coroutines.CoroutineScope
import otp.presenter.TrackMapper as FacadeFunction
import app.network.ArtistReleaseType
import app.artist.presenter.ProductListCallback
import kotlin.coroutines.Continuation

// Click actions of the artist screen, selected by stateIndex.
class ArtistActionCoroutine(
    private val artistView: ArtistOverviewView,
    completion: Continuation<*>?,
    private val stateIndex: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clickedView: View?) {
        // stateIndex never changes, so one instance always performs the same action; any value
        // outside 0 to 17, such as 18 or -1, falls to the else branch.
        when (stateIndex) {
            0 -> {
                // reload appears on
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                val binding = presenter.view.binding
                // Each reload first clears the section's error text and icon and makes the retry
                // layout unclickable, so it ignores further taps while loading. It then shows the
                // progress bar and hides the see-all link and the list until the callbacks run.
                binding.appearsOnErrorText.hide(null)
                binding.appearsOnErrorIcon.hide(null)
                binding.appearsOnRetryLayout.isClickable = false
                binding.appearsOnProgress.show(null)
                binding.appearsOnSeeAll.hide(null)
                binding.appearsOnList.hide(null)
                val facade = presenter.facade
                val appearsOn = facade.artistRepository.fetchArtistTracks(artist.id)
                // results are limited to the signed-in user's content tier
                val contentTier = facade.userRepository.user?.contentTier
                // contentTier is null when no user is signed in, and it is then passed to
                // IntegerFunction as null. The mapped, scheduled stream is kept in videosSource
                // before subscribeCallbacks runs, so the presenter holds both the stream and its
                // subscription.
                presenter.videosSubscription = appearsOn
                    .map(IntegerFunction(0, contentTier))
                    .applySchedulers()
                    .also { presenter.videosSource = it }
                    .subscribeCallbacks(ProductListCallback(presenter, 17), ProductListCallback(presenter, 18))
            }
            1 -> {
                // load albums:
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                val binding = presenter.view.binding
                binding.albumsErrorText.hide(null)
                binding.albumsErrorIcon.hide(null)
                binding.albumsRetryLayout.isClickable = false
                binding.albumsProgress.show(null)
                binding.albumsSeeAll.hide(null)
                binding.albumsList.hide(null)

                // The album list is emptied and albumPage reset before loadAlbums and
                // subscribeNavigation run, so those calls see an empty list and page 1.
                presenter.albums.clear()

                presenter.albumPage = 1
                // Unlike the other reloads, this one builds its stream and subscription through
                // presenter helpers, storing them in navigationSource and navigationSubscription.
                presenter.navigationSource = presenter.loadAlbums(artist)
                presenter.navigationSubscription = presenter.subscribeNavigation()
            }
            2 -> {
                // reload latest release
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                val binding = presenter.view.binding
                binding.latestErrorText.hide(null)
                binding.latestErrorIcon.hide(null)
                binding.latestRetryLayout.isClickable = false
                binding.latestProgress.show(null)
                binding.latestSeeAll.hide(null)
                binding.latestList.hide(null)
                val id = artist.id
                // Same store-then-subscribe pattern as kind 0, but the tracks are requested with
                // ArtistReleaseType.NEW_RELEASE and not mapped, and the results go to
                // profileSource and profileSubscription.
                presenter.profileSubscription = presenter.facade.artistRepository
                    .fetchArtistTracks(id, ArtistReleaseType.NEW_RELEASE)
                    .applySchedulers()
                    .also { presenter.profileSource = it }
                    .subscribeCallbacks(ProductListCallback(presenter, 7), ProductListCallback(presenter, 8))
            }
            3 -> {
                // reload similar
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                val binding = presenter.view.binding
                binding.similarErrorText.hide(null)
                binding.similarErrorIcon.hide(null)
                binding.similarRetryLayout.isClickable = false
                binding.similarProgress.show(null)
                binding.similarSeeAll.hide(null)
                binding.similarList.hide(null)
                val id = artist.id
                // Related artists follow the same pattern into relatedSource and
                // relatedSubscription.
                presenter.relatedSubscription = presenter.facade.artistRepository
                    .fetchRelatedArtists(id)
                    .applySchedulers()
                    .also { presenter.relatedSource = it }
                    .subscribeCallbacks(ProductListCallback(presenter, 1), ProductListCallback(presenter, 2))
            }
            4 -> {
                val presenter = artistView.presenter
                // The picker sheet opens only once an artist is loaded.
                val artist = presenter.artist ?: return
                val view = presenter.view
                val context = view.context
                // The picker is stored on view.productPicker so the view keeps a handle to the open
                // sheet.
                BottomSheetProductPicker(context, DispatchingCallback(3, artist, view))
                    .also { view.productPicker = it }
                    .show()
            }
            // Kinds 5 to 11 each open the current artist's product list with one ProductListType
            // and differ only in that type; for example, kind 9 opens ARTIST_ALBUM and kind 11
            // opens ARTIST_SIMILAR.
            5 -> {
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                presenter.router.openProductList(ProductListType.ARTIST_TRACKS, artist)
            }
            6 -> {
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                presenter.router.openProductList(ProductListType.ARTIST_LATEST, artist)
            }
            7 -> {
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                presenter.router.openProductList(ProductListType.ARTIST_VIDEO, artist)
            }
            8 -> {
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                presenter.router.openProductList(ProductListType.ARTIST_STATION, artist)
            }
            9 -> {
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                presenter.router.openProductList(ProductListType.ARTIST_ALBUM, artist)
            }
            10 -> {
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                presenter.router.openProductList(ProductListType.ARTIST_APPEAR_ON, artist)
            }
            11 -> {
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                presenter.router.openProductList(ProductListType.ARTIST_SIMILAR, artist)
            }
            12 -> {
                // reload tracks
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                val binding = presenter.view.binding
                binding.tracksErrorText.hide(null)
                binding.tracksErrorIcon.hide(null)
                binding.tracksRetryLayout.isClickable = false
                binding.tracksProgress.show(null)
                binding.tracksSeeAll.hide(null)
                binding.tracksList.hide(null)
                // Popular tracks are loaded through the facade directly rather than through
                // artistRepository.
                presenter.topTracksSubscription = presenter.facade
                    .loadPopularTracks(artist.id)
                    .applySchedulers()
                    .also { presenter.topTracksSource = it }
                    .subscribeCallbacks(ProductListCallback(presenter, 5), ProductListCallback(presenter, 6))
            }
            13 -> {
                // reload new releases
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                val binding = presenter.view.binding
                binding.newReleasesErrorText.hide(null)
                binding.newReleasesErrorIcon.hide(null)
                binding.newReleasesRetryLayout.isClickable = false
                binding.newReleasesProgress.show(null)
                binding.newReleasesSeeAll.hide(null)
                binding.newReleasesList.hide(null)
                val id = artist.id
                val facade = presenter.facade
                // The arguments after id are passed as fixed values. The result is mapped through
                // FacadeFunction with the facade before scheduling, and it is stored in
                // albumsSource and albumsSubscription.
                presenter.albumsSubscription = facade.artistRepository
                    .getArtistTrackList(id, 1, 25, TrackRequestType.AUDIO, ArtistReleaseType.NEW_RELEASE, 30)
                    .map(FacadeFunction(facade, 22))
                    .applySchedulers()
                    .also { presenter.albumsSource = it }
                    .subscribeCallbacks(ProductListCallback(presenter, 19), ProductListCallback(presenter, 0))
            }
            14 -> {
                // reload videos from the first page
                val presenter = artistView.presenter
                val artist = presenter.artist ?: return
                val binding = presenter.view.binding
                binding.videosErrorText.hide(null)
                binding.videosErrorIcon.hide(null)
                binding.videosRetryLayout.isClickable = false
                binding.videosProgress.show(null)
                binding.videosSeeAll.hide(null)
                binding.videosList.hide(null)
                // The page counter and video list are reset before loadVideos and subscribeVideos
                // run, so both calls see page 1 and an empty list.
                presenter.videoPage = 1
                presenter.videos.clear()
                presenter.videoSource = presenter.loadVideos(artist)
                presenter.videoSubscription = presenter.subscribeVideos()
            }
            15 -> {
                // Kinds 15 and 16 both call startStation; they differ only in which progress bar
                // and button alpha gate the call.
                val progress = artistView.binding.progressBarPlay
                // The station is only started when no start is in progress and the button is fully opaque.
                // An alpha below 1.0 is treated as the button being inactive.
                if (!progress.isShowing() && artistView.binding.buttonPlay.alpha == 1.0f) {
                    artistView.presenter.startStation()
                }
            }
            16 -> {
                val progress = artistView.binding.progressBarRadio
                // This check uses the radio button's own progress bar and alpha, as kind 15 does
                // for the play button.
                if (!progress.isShowing() && artistView.binding.buttonRadio.alpha == 1.0f) {
                    artistView.presenter.startStation()
                }
            }
            17 -> {
                val progress = artistView.binding.progressBarRadio
                // Unlike kind 16, only the radio progress bar is checked here, not the button
                // alpha, before playTracks is called.
                if (!progress.isShowing()) {
                    artistView.presenter.playTracks()
                }
            }
            else -> {
                val progress = artistView.binding.progressBarPlay
                // The fallback checks only the play progress bar, so playTracks is skipped while
                // that bar is showing.
                if (!progress.isShowing()) {
                    artistView.presenter.playTracks()
                }
            }
        }
    }
}
