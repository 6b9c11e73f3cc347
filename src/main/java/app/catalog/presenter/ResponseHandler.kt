/*
 * Routes the results and failures of the product list presenter's requests back into that
 * presenter and its view. The presenter passes an instance of this function object as a callback,
 * and the integer chosen at construction decides which private handler runs and which type the
 * untyped result is cast to. Most count and paging handlers first set one of the presenter's
 * source fields to null, on success and on failure alike, and then update the view. Error handlers
 * treat an HTTP 404 as an empty or zero result; any other failure hides the section's title or
 * shows its error layout. Every path that touches the layout also stops swipeRefreshTwo's refresh
 * indicator.
 */
package app.catalog.presenter

import app.helpers.ViewUtils
import app.helpers.hide
import app.helpers.show
import app.landing.AlbumTracksAction
import com.galraro.R
import com.galraro.data.album.model.Album
import app.library.adapter.ProductListAdapter as ProductListBaseAdapter
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter
import com.galraro.service.music.MusicPlayerServiceImpl
import retrofit2.HttpException

/**
 * Result and error callbacks of the product list presenter's requests; [kind] selects the callback.
 */
class ResponseHandler(val presenter: MyMusicPresenter, val kind: Int) : (Any) -> Unit {
    /**
     * Each kind from 0 to 28 expects one result type: a List, an Int, a Throwable or a Pair. If
     * the type is wrong, the cast throws ClassCastException. Any other kind, including a negative
     * one, falls to the else branch, so its result must be a Throwable.
     */
    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                // The cast checks only that the result is a List, because element types are erased
                // at runtime.
                @Suppress("UNCHECKED_CAST") soundCenterItems(result as List<Any>)
            }
            1 -> onStationCount(result as Int)
            2 -> onStationCountError(result as Throwable)
            3 -> {
                @Suppress("UNCHECKED_CAST") soundCenterResponse(result as List<Any>)
            }
            4 -> soundCenterError(result as Throwable)
            5 -> {
                @Suppress("UNCHECKED_CAST") sendReceive(result as List<Any>)
            }
            6 -> onAudiobooksError(result as Throwable)
            7 -> onBookCount(result as Int)
            8 -> onStationsError(result as Throwable)
            9 -> lazyDataStore(result as Int)
            10 -> onTrackCountError(result as Throwable)
            11 -> onPlaylistsError(result as Throwable)
            12 -> processCommands(result as Int)
            13 -> onReleasesError(result as Throwable)
            14 -> {
                @Suppress("UNCHECKED_CAST") artistProtocolHandler(result as List<Any>)
            }
            15 -> onArtistsError(result as Throwable)
            16 -> reissued(result as Int)
            17 -> onPodcastsError(result as Throwable)
            18 -> processUri(result as Int)
            19 -> onRecentItemsError(result as Throwable)
            20 -> dropConstraintCommands(result as Int)
            21 -> onEpisodesError(result as Throwable)
            22 -> onArtistCount(result as Int)
            23 -> onVideosError(result as Throwable)
            24 -> {
                // Only the Pair itself is checked at runtime. A wrong Album or list element type
                // is not caught at this cast.
                @Suppress("UNCHECKED_CAST") connectivityManager(result as Pair<Album, List<Any>>)
            }
            25 -> restOfLoad(result as Throwable)
            26 -> execute(result as Int)
            27 -> shelf(result as Throwable)
            28 -> {
                @Suppress("UNCHECKED_CAST") onSecondShelfItems(result as List<Any>)
            }
            else -> onSecondShelfError(result as Throwable)
        }
    }

    /**
     * True only for a retrofit HttpException with status 404. Network failures and any other
     * exception count as non-404 errors.
     */
    private fun Throwable.is404() = this is HttpException && code() == 404

    /**
     * Pages build up in pendingItems, and the view always receives the whole accumulated list. The
     * flag depends only on this batch: a batch of 12 after 30 cached items gives true, and a batch
     * of 9 gives false.
     */
    private fun soundCenterItems(tracks: List<Any>) {
        presenter.playlistsSource = null
        presenter.pendingItems.addAll(tracks)
        presenter.view.showPlaylists(presenter.pendingItems, tracks.size >= 10)
    }

    private fun onPlaylistsError(error: Throwable) {
        presenter.playlistsSource = null

        // The non-404 check comes first, so a real failure shows the error layout even when
        // earlier pages are cached. A 404 with nothing cached shows the empty state. A 404 after
        // earlier pages re-shows the cache with the flag false.
        when {
            !error.is404() -> presenter.view.binding.run {
                listFive hide null
                loadingFive hide null
                listSix show null
                // frameOne also stops taking taps while the error layout is shown.
                frameOne.isClickable = false
                swipeRefreshTwo.isRefreshing = false
            }
            presenter.pendingItems.isEmpty() -> presenter.view.showNoPlaylists()
            else -> presenter.view.showPlaylists(presenter.pendingItems, false)
        }
    }

    private fun onStationCount(count: Int) {
        presenter.productSource = null
        presenter.view.showStationCount(count)
    }

    /**
     * A 404 is shown as a count of 0. Any other error hides titleFour instead of showing a number.
     */
    private fun onStationCountError(error: Throwable) {
        presenter.productSource = null

        if (error.is404()) {
            presenter.view.showStationCount(0)
        } else {
            presenter.view.binding.run {
                titleFour hide null
                swipeRefreshTwo.isRefreshing = false
            }
        }
    }

    /**
     * An empty list goes to showEmptyState. Otherwise the visibility flags are set first and then
     * the items are handed to recyclerOne's adapter. That adapter must be a
     * ProductListShelfAdapter, or the cast below throws.
     */
    private fun soundCenterResponse(result: List<Any>) {
        if (result.isEmpty()) {
            presenter.view.showEmptyState()
        } else {
            presenter.view.binding.run {
                listNine show null
                loadingOne hide null
                listEight hide null
                frameFive show null
                recyclerOne show null
                listSeven hide null
                swipeRefreshTwo.isRefreshing = false
            }
            (presenter.view.binding.recyclerOne.adapter as ProductListShelfAdapter).setItems(result)
        }
    }

    /**
     * Unlike the count handlers, this one does not check for 404, so every failure shows the same
     * layout. No source field is cleared here.
     */
    private fun soundCenterError(error: Throwable) {
        presenter.view.binding.run {
            listNine show null
            loadingOne hide null
            listEight show null
            frameFive hide null
            recyclerOne hide null
            listSeven hide null
            swipeRefreshTwo.isRefreshing = false
        }
    }

    /**
     * Each batch is appended to itemsCache, but only this batch goes to showAudiobooks. The flag
     * is true when the batch holds at least 10 items.
     */
    private fun sendReceive(data: List<Any>) {
        presenter.extraPagesSource = null
        presenter.itemsCache.addAll(data)
        presenter.view.showAudiobooks(data, data.size >= 10)
    }

    private fun onAudiobooksError(error: Throwable) {
        presenter.extraPagesSource = null

        when {
            // Any non-404 failure shows listThirteen even if itemsCache already holds items.
            !error.is404() -> presenter.view.binding.run {
                listFourteen show null
                loadingTwo hide null
                listThirteen show null
                frameSix hide null
                recyclerTwo hide null
                listTwelve hide null
                swipeRefreshTwo.isRefreshing = false
            }
            // A 404 with an empty cache shows the listTwelve placeholder instead of the error
            // layout.
            presenter.itemsCache.isEmpty() -> presenter.view.binding.run {
                listFourteen show null
                loadingTwo hide null
                listThirteen hide null
                frameSix hide null
                recyclerTwo hide null
                // The placeholder text depends on the view's config.showSignIn.
                titleTwo.setText(if (presenter.view.config
                                .showSignIn) R.string.upload_placeholder else R.string.user_cloud3)
                listTwelve show null
                swipeRefreshTwo.isRefreshing = false
            }
            else -> presenter.view.showAudiobooks(presenter.itemsCache, false)
        }
    }

    private fun onBookCount(count: Int) {
        presenter.stationsSource = null
        presenter.view.showBookCount(count)
    }

    /**
     * Kinds 7 and 8 both clear stationsSource and feed showBookCount. A 404 counts as 0, and any
     * other error hides titleFive.
     */
    private fun onStationsError(error: Throwable) {
        presenter.stationsSource = null

        if (error.is404()) {
            presenter.view.showBookCount(0)
        } else {
            presenter.view.binding.run {
                titleFive hide null
                swipeRefreshTwo.isRefreshing = false
            }
        }
    }

    /**
     * An empty result calls hideAllSections. Otherwise the items go to recyclerFour's adapter,
     * which must be a ProductListBaseAdapter.
     */
    private fun artistProtocolHandler(tracks: List<Any>) {
        if (tracks.isEmpty()) {
            presenter.view.hideAllSections()
        } else {
            presenter.view.binding.run {
                listThirty show null
                loadingFour hide null
                listTwentyNine hide null
                recyclerFour show null
                listTwentyEight hide null
                swipeRefreshTwo.isRefreshing = false
            }
            (presenter.view.binding.recyclerFour.adapter as ProductListBaseAdapter).setItems(tracks)
        }
    }

    /**
     * Every failure is treated the same way, and no source field is cleared.
     */
    private fun onArtistsError(error: Throwable) {
        presenter.view.binding.run {
            listThirty show null
            loadingFour hide null
            listTwentyNine show null
            recyclerFour hide null
            listTwentyEight hide null
            swipeRefreshTwo.isRefreshing = false
        }
    }

    private fun onArtistCount(count: Int) {
        presenter.videosSource = null
        presenter.view.showArtistCount(count)
    }

    /**
     * Kinds 22 and 23 share videosSource and showArtistCount. A 404 counts as 0, and any other
     * error hides titleFourteen.
     */
    private fun onVideosError(error: Throwable) {
        presenter.videosSource = null

        if (error.is404()) {
            presenter.view.showArtistCount(0)
        } else {
            presenter.view.binding.run {
                titleFourteen hide null
                swipeRefreshTwo.isRefreshing = false
            }
        }
    }

    private fun lazyDataStore(count: Int) {
        presenter.artistsSource = null
        presenter.view.showTrackCount(count)
    }

    /**
     * Kinds 9 and 10 share artistsSource and showTrackCount.
     */
    private fun onTrackCountError(error: Throwable) {
        presenter.artistsSource = null

        if (error.is404()) {
            presenter.view.showTrackCount(0)
        } else {
            presenter.view.binding.run {
                titleSix hide null
                swipeRefreshTwo.isRefreshing = false
            }
        }
    }

    /**
     * Pairs with processUri (kind 18): both clear recentItemsSource and report through
     * showPodcastCount.
     */
    private fun onRecentItemsError(error: Throwable) {
        presenter.recentItemsSource = null

        if (error.is404()) {
            presenter.view.showPodcastCount(0)
        } else {
            presenter.view.binding.run {
                titleSixteen hide null
                swipeRefreshTwo.isRefreshing = false
            }
        }
    }

    /**
     * Pairs with reissued (kind 16): both clear podcastsSource and report through
     * showEpisodeCount.
     */
    private fun onPodcastsError(error: Throwable) {
        presenter.podcastsSource = null

        if (error.is404())
            presenter.view.showEpisodeCount(0)
        else
            presenter.view.binding.run {
                titleEight hide null
                swipeRefreshTwo.isRefreshing = false
            }
    }

    private fun processCommands(count: Int) {
        presenter.albumsSource = null
        presenter.view.showReleaseCount(count)
    }

    /**
     * Kinds 12 and 13 share albumsSource and showReleaseCount.
     */
    private fun onReleasesError(error: Throwable) {
        presenter.albumsSource = null

        if (error.is404()) {
            presenter.view.showReleaseCount(0)
        } else {
            presenter.view.binding.run {
                titleTen hide null
                swipeRefreshTwo.isRefreshing = false
            }
        }
    }

    private fun dropConstraintCommands(count: Int) {
        presenter.audiobooksSource = null
        presenter.view.showAlbumCount(count)
    }

    /**
     * Kinds 20 and 21 share audiobooksSource and showAlbumCount.
     */
    private fun onEpisodesError(error: Throwable) {
        presenter.audiobooksSource = null

        if (error.is404()) {
            presenter.view.showAlbumCount(0)
        } else {
            presenter.view.binding.run {
                titleThirteen hide null
                swipeRefreshTwo.isRefreshing = false
            }
        }
    }

    private fun reissued(count: Int) {
        presenter.podcastsSource = null
        presenter.view.showEpisodeCount(count)
    }

    private fun processUri(count: Int) {
        presenter.recentItemsSource = null
        presenter.view.showPodcastCount(count)
    }

    /**
     * The source is cleared before the service is bound. The album and its tracks are then wrapped
     * in an AlbumTracksAction, which ViewUtils.bindService receives together with the view's
     * context and the MusicPlayerServiceImpl class.
     */
    private fun connectivityManager(pair: Pair<Album, List<Any>>) {
        val (album, tracks) = pair
        presenter.albumTracksSource = null
        val view = presenter.view
        val handler = AlbumTracksAction(tracks, album, view, 2)
        ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, handler)
    }

    /**
     * A failed album-tracks request only clears albumTracksSource. The view is left as it was.
     */
    private fun restOfLoad(error: Throwable) {
        presenter.albumTracksSource = null
    }

    /**
     * Both kind 26 and kind 27 only clear latestSource. Neither one changes the view.
     */
    private fun execute(count: Int) {
        presenter.latestSource = null
    }

    private fun shelf(error: Throwable) {
        presenter.latestSource = null
    }

    /**
     * Works like soundCenterResponse but for the second shelf: an empty list shows its empty
     * state, and otherwise items go to recyclerThree's ProductListShelfAdapter after the
     * visibility flags are set.
     */
    private fun onSecondShelfItems(items: List<Any>) {
        if (items.isEmpty()) {
            presenter.view.showSecondShelfEmptyState()
        } else {
            presenter.view.binding.run {
                listTwentySix show null
                loadingThree hide null
                listTwentyFive hide null
                frameSeven show null
                recyclerThree show null
                listTwentyFour hide null
                swipeRefreshTwo.isRefreshing = false
            }
            (presenter.view.binding.recyclerThree.adapter as ProductListShelfAdapter).setItems(items)
        }
    }

    /**
     * Reached through the else branch, so every kind outside 0 to 28 lands here. It shows
     * listTwentyFive and hides the shelf's list whatever the error was.
     */
    private fun onSecondShelfError(error: Throwable) {
        presenter.view.binding.run {
            listTwentySix show null
            loadingThree hide null
            listTwentyFive show null
            frameSeven hide null
            recyclerThree hide null
            listTwentyFour hide null
            swipeRefreshTwo.isRefreshing = false
        }
    }

}
