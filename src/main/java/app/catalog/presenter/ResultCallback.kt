/*
 * Routes the result of one of the presenter's load requests, chosen by a fixed case index, into
 * the presenter's state and the list view. Success cases null the matching request field, append
 * the page to the presenter's accumulated list and redraw it, or hand a product list to a shelf
 * adapter. Error cases null the same field and switch one screen section to an empty-state or
 * error-state layout. The songs case can also start playback once paging is finished, and the
 * album-tracks case binds the music service with an AlbumTracksAction.
 */
package app.catalog.presenter

import app.actions.NavigationFunction
import app.landing.AlbumTracksAction
import app.landing.ProductListView
import app.landing.ServiceConnectionHandler
import app.helpers.ViewUtils
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.artist.view.ArtistSelectionActivity
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter
import com.galraro.service.music.MusicPlayerServiceImpl
import retrofit2.HttpException

/**
 * One instance handles one kind of result. caseIndex picks the branch, and any value outside 0–14,
 * negatives included, falls through to the featured-error branch.
 */
class ResultCallback(val presenter: ProductListPresenter, val caseIndex: Int) : (Any?) -> Unit {

    /**
     * p0 arrives untyped, so every branch casts it to the type its case expects. A value of the
     * wrong type throws ClassCastException instead of being ignored.
     */
    @Suppress("unchecked_cast")
    override fun invoke(p0: Any?) {
        // Cases pair up by content: songs 0/7, playlists 1/2, playlist shelf 3/4, shelf 5/6,
        // artists 8/9, albums 10/11, album tracks 12/13, featured 14/else.
        when (caseIndex) {
            0 -> { // Songs (tracks response)
                val tracks = p0 as List<Track>
                presenter.songsRequest = null
                presenter.songs.addAll(tracks)
                // The test uses the size of this page, not the accumulated list. A page of 10
                // tracks gives true and a page of 9 gives false, so a full last page still reports
                // that more may follow.
                val hasMore = tracks.size >= 10
                (presenter.view() as ProductListView).showSongs(presenter.songs, hasMore)

                // Auto-play pending
                if (presenter.playPending) {
                    // While pages keep arriving full, the next page is requested instead of
                    // playing. Playback therefore waits until a page of fewer than 10 tracks has
                    // been appended.
                    if (hasMore) {
                        presenter.loadNextPage()
                    } else {
                        // The flag is cleared before anything is bound, so a later songs result
                        // does not enter this auto-play branch again.
                        presenter.playPending = false
                        val pendingTrackId = presenter.pendingTrackId
                        // Only tracks with allowStream are passed to the service. The start index
                        // is found in this filtered list, so it matches the positions the service
                        // receives.
                        val playableTracks = presenter.songs.filter { it.allowStream }
                        if (playableTracks.isNotEmpty()) {
                            val startIndex = if (pendingTrackId != null) {
                                // indexOfFirst gives -1 when the pending id is not among the
                                // streamable tracks, and that value is passed on as the start
                                // index unchanged.
                                playableTracks.indexOfFirst { it.id == pendingTrackId }
                            } else {
                                0
                            }
                            val view = presenter.view() as ProductListView
                            // The view's context binds the player service.
                            // ServiceConnectionHandler receives the filtered tracks, the start
                            // index, the view and 0.
                            ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, ServiceConnectionHandler(playableTracks, null, startIndex, view, 0))
                            // pendingTrackId is cleared only when at least one streamable track
                            // exists. With none, it stays set while playPending is already false.
                            presenter.pendingTrackId = null
                        }
                    }
                }
            }
            1 -> { // Playlists
                val playlists = p0 as List<Playlist>
                presenter.playlistsRequest = null
                presenter.playlists.addAll(playlists)
                // Same rule as songs: 10 or more playlists in this page shows the list as possibly
                // having more.
                val hasMore = playlists.size >= 10
                (presenter.view() as ProductListView).showPlaylists(presenter.playlists, hasMore)
            }
            2 -> { // Playlists error
                val error = p0 as Throwable
                presenter.playlistsRequest = null
                // A 404 is treated as the end of the list, not a failure. With nothing loaded, the
                // empty-state section (sectionFive) is shown. Otherwise the loaded playlists are
                // shown again with paging turned off.
                if (error is HttpException && error.code() == 404) {
                    if (presenter.playlists.isEmpty()) {
                        (presenter.view() as ProductListView).binding.apply {
                            ViewUtils.show(sectionSeven, null)
                            ViewUtils.hide(loadingTwo, null)
                            ViewUtils.hide(sectionSix, null)
                            ViewUtils.show(sectionFive, null)
                            ViewUtils.hide(recyclerTwo, null)
                            ViewUtils.hide(frameFour, null)
                            // The section container is made non-clickable in every error and empty
                            // layout. Only the two success branches make a container clickable.
                            sectionSeven.isClickable = false
                            // Each binding block in this class stops the shared swipeRefreshTwo
                            // indicator, whichever section it updates.
                            swipeRefreshTwo.isRefreshing = false
                        }
                    } else {
                        (presenter.view() as ProductListView).showPlaylists(presenter.playlists, false)
                    }
                } else {
                    (presenter.view() as ProductListView).binding.apply {
                        // Failures other than 404 show sectionSix and hide sectionFive, the
                        // reverse of the 404 empty case above.
                        ViewUtils.show(sectionSeven, null)
                        ViewUtils.hide(loadingTwo, null)
                        ViewUtils.show(sectionSix, null)
                        ViewUtils.hide(sectionFive, null)
                        ViewUtils.hide(recyclerTwo, null)
                        ViewUtils.hide(frameFour, null)
                        sectionSeven.isClickable = false
                        swipeRefreshTwo.isRefreshing = false
                    }
                }
            }
            3 -> { // Playlists shelf
                val shelf = p0 as List<Playlist>
                presenter.playlistsShelfRequest = null
                presenter.playlistsShelf.addAll(shelf)
                // Only the size of this page decides hasMore. The accumulated playlistsShelf list
                // is what gets displayed.
                val hasMore = shelf.size >= 10
                (presenter.view() as ProductListView).showPlaylistsShelf(presenter.playlistsShelf, hasMore)
            }
            4 -> { // Playlists shelf error
                val error = p0 as Throwable
                presenter.playlistsShelfRequest = null
                if (error is HttpException && error.code() == 404) {
                    // A 404 with an empty shelf goes to the view's clearPlaylists instead of
                    // setting section visibility here.
                    if (presenter.playlistsShelf.isEmpty()) {
                        (presenter.view() as ProductListView).clearPlaylists()
                    } else {
                        (presenter.view() as ProductListView).showPlaylistsShelf(presenter.playlistsShelf, false)
                    }
                } else {
                    (presenter.view() as ProductListView).binding.apply {
                        // Non-404 failures show sectionTwentySix and hide sectionTwentyFive,
                        // mirroring the playlists error layout.
                        ViewUtils.show(sectionTwentySeven, null)
                        ViewUtils.hide(loadingSix, null)
                        ViewUtils.show(sectionTwentySix, null)
                        ViewUtils.hide(sectionTwentyFive, null)
                        ViewUtils.hide(recyclerSix, null)
                        ViewUtils.hide(frameEight, null)
                        sectionTwentySeven.isClickable = false
                        swipeRefreshTwo.isRefreshing = false
                    }
                }
            }
            5 -> { // Shelf (products) - success
                val products = p0 as List<Product>
                presenter.shelfRequest = null
                // Zero products is not an error: the view's showEmptyShelf handles it, and the
                // error layout belongs to case 6.
                if (products.isEmpty()) {
                    (presenter.view() as ProductListView).showEmptyShelf()
                } else {
                    (presenter.view() as ProductListView).binding.apply {
                        ViewUtils.show(sectionThree, null)
                        ViewUtils.hide(loadingOne, null)
                        ViewUtils.hide(sectionTwo, null)
                        ViewUtils.hide(sectionOne, null)
                        ViewUtils.show(recyclerOne, null)
                        ViewUtils.show(frameThree, null)
                        // The shelf section is clickable only after a non-empty success. The error
                        // branch leaves it non-clickable.
                        sectionThree.isClickable = true
                        swipeRefreshTwo.isRefreshing = false
                        (recyclerOne.adapter as ProductListShelfAdapter).apply {
                            // The footer row is turned off before the items are set, and this case
                            // does no paging.
                            showFooterRow = false
                            setItems(products)
                        }
                    }
                }
            }
            // p0 is not read here. Every failure, including a 404, gets the same error layout,
            // unlike the list cases that single out 404.
            6 -> { // Shelf - error
                presenter.shelfRequest = null
                (presenter.view() as ProductListView).binding.apply {
                    ViewUtils.show(sectionThree, null)
                    ViewUtils.hide(loadingOne, null)
                    ViewUtils.show(sectionTwo, null)
                    ViewUtils.hide(sectionOne, null)
                    ViewUtils.hide(recyclerOne, null)
                    ViewUtils.hide(frameThree, null)
                    sectionThree.isClickable = false
                    swipeRefreshTwo.isRefreshing = false
                }
            }
            7 -> { // Songs error
                val error = p0 as Throwable
                presenter.songsRequest = null
                // The songs error path never touches playPending or pendingTrackId, so a pending
                // auto-play request stays set after a failed page.
                if (error is HttpException && error.code() == 404) {
                    if (presenter.songs.isEmpty()) {
                        (presenter.view() as ProductListView).binding.apply {
                            ViewUtils.show(sectionThirty, null)
                            ViewUtils.hide(loadingSeven, null)
                            ViewUtils.hide(sectionTwentyNine, null)
                            ViewUtils.show(sectionTwentyEight, null)
                            ViewUtils.hide(recyclerSeven, null)
                            ViewUtils.hide(frameNine, null)
                            sectionThirty.isClickable = false
                            swipeRefreshTwo.isRefreshing = false
                        }
                    } else {
                        (presenter.view() as ProductListView).showSongs(presenter.songs, false)
                    }
                } else {
                    (presenter.view() as ProductListView).binding.apply {
                        // Non-404 song failures show sectionTwentyNine and hide
                        // sectionTwentyEight, the error counterpart of the 404 empty state above.
                        ViewUtils.show(sectionThirty, null)
                        ViewUtils.hide(loadingSeven, null)
                        ViewUtils.show(sectionTwentyNine, null)
                        ViewUtils.hide(sectionTwentyEight, null)
                        ViewUtils.hide(recyclerSeven, null)
                        ViewUtils.hide(frameNine, null)
                        sectionThirty.isClickable = false
                        swipeRefreshTwo.isRefreshing = false
                    }
                }
            }
            8 -> { // Artists
                val artists = p0 as List<Artist>
                presenter.artistsRequest = null
                presenter.artists.addAll(artists)
                // The displayed list is the accumulated artists. A page of at least 10 keeps
                // paging enabled.
                val hasMore = artists.size >= 10
                (presenter.view() as ProductListView).showArtists(presenter.artists, hasMore)
            }
            9 -> { // Artists error
                val error = p0 as Throwable
                presenter.artistsRequest = null
                if (error is HttpException && error.code() == 404) {
                    if (presenter.artists.isEmpty()) {
                        (presenter.view() as ProductListView).binding.apply {
                            ViewUtils.show(sectionTwentyThree, null)
                            ViewUtils.hide(loadingFive, null)
                            ViewUtils.hide(sectionTwentyTwo, null)
                            ViewUtils.show(sectionTwentyOne, null)
                            ViewUtils.hide(recyclerFive, null)
                            ViewUtils.hide(frameSeven, null)
                            sectionTwentyThree.isClickable = false
                            swipeRefreshTwo.isRefreshing = false
                            // When config.showAddPlaylist is set, an empty 404 artists result also
                            // opens ArtistSelectionActivity with NavigationFunction(27) and 2. The
                            // context comes from contextView, not view.
                            if (presenter.config.showAddPlaylist) {
                                ViewUtils.startActivity(
                                    (presenter.contextView() as ProductListView).context,
                                    ArtistSelectionActivity::class,
                                    NavigationFunction(27),
                                    2
                                )
                            }
                        }
                    } else {
                        (presenter.view() as ProductListView).showArtists(presenter.artists, false)
                    }
                } else {
                    (presenter.view() as ProductListView).binding.apply {
                        ViewUtils.show(sectionTwentyThree, null)
                        ViewUtils.hide(loadingFive, null)
                        ViewUtils.show(sectionTwentyTwo, null)
                        ViewUtils.hide(sectionTwentyOne, null)
                        ViewUtils.hide(recyclerFive, null)
                        ViewUtils.hide(frameSeven, null)
                        sectionTwentyThree.isClickable = false
                        swipeRefreshTwo.isRefreshing = false
                    }
                }
            }
            10 -> { // Albums
                val albums = p0 as List<Album>
                presenter.albumsRequest = null
                presenter.albums.addAll(albums)
                // Album pages follow the same rule: append to presenter.albums, then show more
                // only for a page of 10 or more.
                val hasMore = albums.size >= 10
                (presenter.view() as ProductListView).showAlbums(presenter.albums, hasMore)
            }
            11 -> { // Albums error
                val error = p0 as Throwable
                presenter.albumsRequest = null
                // As for playlists and artists, 404 with no albums shows the empty state
                // (sectionEighteen). 404 after earlier pages only disables further paging.
                if (error is HttpException && error.code() == 404) {
                    if (presenter.albums.isEmpty()) {
                        (presenter.view() as ProductListView).binding.apply {
                            ViewUtils.show(sectionTwenty, null)
                            ViewUtils.hide(loadingFour, null)
                            ViewUtils.hide(sectionNineteen, null)
                            ViewUtils.show(sectionEighteen, null)
                            ViewUtils.hide(recyclerFour, null)
                            ViewUtils.hide(frameSix, null)
                            sectionTwenty.isClickable = false
                            swipeRefreshTwo.isRefreshing = false
                        }
                    } else {
                        (presenter.view() as ProductListView).showAlbums(presenter.albums, false)
                    }
                } else {
                    (presenter.view() as ProductListView).binding.apply {
                        ViewUtils.show(sectionTwenty, null)
                        ViewUtils.hide(loadingFour, null)
                        ViewUtils.show(sectionNineteen, null)
                        ViewUtils.hide(sectionEighteen, null)
                        ViewUtils.hide(recyclerFour, null)
                        ViewUtils.hide(frameSix, null)
                        sectionTwenty.isClickable = false
                        swipeRefreshTwo.isRefreshing = false
                    }
                }
            }
            12 -> { // Album tracks loaded
                // p0 must be a Pair whose first value is the Album and whose second is its track
                // list.
                val (album, tracks) = p0 as Pair<Album, List<Track>>
                presenter.albumTracksRequest = null
                val view = presenter.view() as ProductListView
                // Playback is handed to AlbumTracksAction with all tracks as received and 1. This
                // case does not apply the allowStream filter used by the songs case.
                ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, AlbumTracksAction(
                    tracks, album, view, 1))
            }
            13 -> { // Album tracks error
                // The failure only clears the request field, and nothing changes on screen.
                presenter.albumTracksRequest = null
            }
            14 -> { // Featured/products - success
                // The featured branch mirrors case 5 on the third section set (sectionTen,
                // recyclerThree, frameFive).
                val products = p0 as List<Product>
                presenter.featuredRequest = null
                // An empty result goes to showEmptyList, not to the error layout.
                if (products.isEmpty()) {
                    (presenter.view() as ProductListView).showEmptyList()
                } else {
                    (presenter.view() as ProductListView).binding.apply {
                        ViewUtils.show(sectionTen, null)
                        ViewUtils.hide(loadingThree, null)
                        ViewUtils.hide(sectionNine, null)
                        ViewUtils.hide(sectionEight, null)
                        ViewUtils.show(recyclerThree, null)
                        ViewUtils.show(frameFive, null)
                        sectionTen.isClickable = true
                        swipeRefreshTwo.isRefreshing = false
                        (recyclerThree.adapter as ProductListShelfAdapter).apply {
                            // The footer is hidden and the full list is given to the adapter, with
                            // no 20-item or paging limit applied here.
                            showFooterRow = false
                            setItems(products)
                        }
                    }
                }
            }
            else -> { // Featured error
                // This branch also catches any unexpected caseIndex, and it treats the call as a
                // featured failure whatever p0 holds.
                presenter.featuredRequest = null
                (presenter.view() as ProductListView).binding.apply {
                    ViewUtils.show(sectionTen, null)
                    ViewUtils.hide(loadingThree, null)
                    // The error layout shows sectionNine and hides recyclerThree, and the
                    // container stays non-clickable until a later success.
                    ViewUtils.show(sectionNine, null)
                    ViewUtils.hide(sectionEight, null)
                    ViewUtils.hide(recyclerThree, null)
                    ViewUtils.hide(frameFive, null)
                    sectionTen.isClickable = false
                    swipeRefreshTwo.isRefreshing = false
                }
            }
        }
        // The function type (Any?) -> Unit requires Unit, so every branch ends here after its side
        // effects.
        return Unit
    }

}
