/*
 * Routes each asynchronous result for the downloads screen to one handler, chosen by a fixed case
 * number. Most cases clear the matching pending-source field on the presenter and then show or
 * hide one section of the presenter's view. Cases 5 and 14 do more: case 5 starts album playback
 * through the music service, and case 14 edits a single shelf adapter's items in place. Cases 12
 * and 13 clear the offline profile, then either refresh and fetch the user again or open the
 * splash screen.
 */
package app.mydownloads

import app.resources.ResourceUtils
import app.helpers.ViewUtils
import app.helpers.clearOfflineProfile
import app.landing.AlbumTracksAction
import app.mydownloads2.IntentConfigurer
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter
import app.sync2.DateListMapper as MyDownloadsFacadeAction
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.version.model.VersionInfo
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * An instance is itself a one-argument function, so it can be handed to anything that takes `(Any)
 * -> Unit`; caseIndex is fixed at construction and decides how every later result is read.
 */
class MyDownloadsCallback(val presenter: MyDownloadsPresenter, val caseIndex: Int) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(result: Any) {
        // The numbered branches run from 0 to 16; any other index, negative ones included, falls
        // to the final else and hides podcasts.
        when(caseIndex) {
            0 -> {
                // The cast checks only that the result is a List, since generics are erased at
                // runtime; a wrongly typed element fails later, where it is used.
                val stations = result as List<Station>
                presenter.stationsSource = null
                // An empty list hides the section rather than showing it with no rows.
                if (stations.isEmpty()) {
                    presenter.view.hideStations()
                } else {
                    presenter.view.showStations(stations)
                }
            }
            1 -> {
                val albums = result as List<Release>
                presenter.albumsSource = null
                if (albums.isEmpty()) {
                    presenter.view.hideAlbums()
                } else {
                    presenter.view.showAlbums(albums)
                }
            }
            2 -> {
                presenter.albumsSource = null
                presenter.view.hideAlbums()
            }
            3 -> {
                val audiobooks = result as List<Audiobook>
                presenter.audiobooksSource = null
                if (audiobooks.isEmpty()) {
                    presenter.view.hideAudiobooks()
                } else {
                    presenter.view.showAudiobooks(audiobooks)
                }
            }
            4 -> {
                presenter.audiobooksSource = null
                presenter.view.hideAudiobooks()
            }
            5 -> {
                // The result must be a Pair; its first value is the album and its second is that
                // album's tracks.
                val (album, tracks) = result as Pair<Album, List<Track>>
                presenter.albumRequest = null
                val view = presenter.view
                // Only tracks that allow streaming are passed on, so 10 tracks with 3 blocked hand
                // 7 to the player.
                val streamableTracks = tracks.filter { it.allowStream }
                // The download manager is reset before the service binding, so the reset has
                // already run when the action is given to bindService.
                presenter.myDownloadsFacade.downloadManager.reset()
                ViewUtils.bindService(view, MusicPlayerServiceImpl::class, AlbumTracksAction(streamableTracks, album, view, 4))
            }
            6 -> {
                presenter.albumRequest = null
            }
            7 -> {
                val playlists = result as List<Playlist>
                presenter.playlistsSource = null
                if (playlists.isEmpty()) {
                    presenter.view.hidePlaylists()
                } else {
                    presenter.view.showPlaylists(playlists)
                }
            }
            8 -> {
                presenter.playlistsSource = null
                presenter.view.hidePlaylists()
            }
            9 -> {
                presenter.stationsSource = null
                presenter.view.hideStations()
            }
            10 -> {
                val songs = result as List<Track>
                presenter.songsSource = null
                if (songs.isEmpty()) {
                    presenter.view.hideSongs()
                } else {
                    presenter.view.showSongs(songs)
                }
            }
            11 -> {
                presenter.songsSource = null
                presenter.view.hideSongs()
            }
            12 -> {
                val info = result as VersionInfo
                // The offline profile is cleared before the version check, so it happens on both
                // branches.
                ResourceUtils.clearOfflineProfile(presenter.myDownloadsFacade.downloadManager)
                // Minimum versions "999" and "998" send the user back to the splash screen
                if (info.minVersionForOS != "999" && info.minVersionForOS != "998") {
                    // presenter.refresh() runs before the user is fetched again, and the fetch
                    // runs only on this branch.
                    presenter.refresh()
                    val facade = presenter.myDownloadsFacade
                    // The signed-in user is fetched again by id (refreshUserById with forceRefresh).
                    val source = facade.userRepository.getUserOrRefresh(true, true)
                    val action = MyDownloadsFacadeAction(facade, 1)
                    ViewUtils.launch(ViewUtils.applySchedulers(ad.j(source, action, 0)))
                } else {
                    ViewUtils.startActivity(presenter.router, SplashActivity::class, false, IntentConfigurer(0))
                }
            }
            // This case ignores its result and always clears the offline profile and opens the
            // splash screen.
            13 -> {
                ResourceUtils.clearOfflineProfile(presenter.myDownloadsFacade.downloadManager)
                ViewUtils.startActivity(presenter.router, SplashActivity::class, false, IntentConfigurer(0))
            }
            14 -> {
                val product = result as Product
                presenter.productSource = null
                val view = presenter.view
                val fromOffline = presenter.fromOffline
                // The Track test is kept in isTrack because it is used again in both of the blocks
                // below.
                val isTrack = product is Track
                // The runtime type of the product picks its shelf; any type not listed throws, so
                // the later when blocks need no else.
                val adapter = when {
                    isTrack -> view.binding.songsList.adapter
                    product is Release -> view.binding.albumsList.adapter
                    product is Station -> view.binding.stationsList.adapter
                    product is Playlist -> view.binding.playlistsList.adapter
                    product is Podcast -> view.binding.podcastsList.adapter
                    product is Audiobook -> view.binding.audiobooksList.adapter
                    else -> throw IllegalArgumentException("This product type is not supported")
                }
                // The cast fails if the chosen list's adapter is not a shelf adapter.
                val shelfAdapter = adapter as ProductListShelfAdapter
                val items = shelfAdapter.items
                // Remove the product from its shelf, or put it at the top, and update the section's visibility
                if (!fromOffline) {
                    // indexOfFirst returns -1 when no item matches the id, and the removal is then
                    // skipped.
                    val index = items.indexOfFirst { (it as Product).id == product.id }
                    if (index >= 0) {
                        (items as MutableList<Product>).removeAt(index)
                        // Notifying with the same index updates only the removed row.
                        shelfAdapter.notifyItemRemoved(index)
                    }
                    // This also hides a shelf that was already empty when the product was not
                    // found.
                    if (shelfAdapter.itemCount == 0) {
                        when {
                            isTrack -> view.hideSongs()
                            product is Release -> view.hideAlbums()
                            product is Station -> view.hideStations()
                            product is Playlist -> view.hidePlaylists()
                            product is Podcast -> view.hidePodcasts()
                            product is Audiobook -> view.hideAudiobooks()
                        }
                    }
                } else {
                    (items as MutableList<Product>).add(0, product)
                    // Position 0 matches the insertion above, so the new item appears at the top.
                    shelfAdapter.notifyItemInserted(0)
                    // Each show call passes null rather than a list, because the product has
                    // already been added to the adapter.
                    when {
                        isTrack -> view.showSongs(null)
                        product is Release -> view.showAlbums(null)
                        product is Station -> view.showStations(null)
                        product is Playlist -> view.showPlaylists(null)
                        product is Podcast -> view.showPodcasts(null)
                        product is Audiobook -> view.showAudiobooks(null)
                    }
                }
            }
            15 -> {
                // Only the pending product source is cleared; the result is not read.
                presenter.productSource = null
            }
            16 -> {
                val podcasts = result as List<Podcast>
                presenter.podcastsSource = null
                if (podcasts.isEmpty()) {
                    presenter.view.hidePodcasts()
                } else {
                    presenter.view.showPodcasts(podcasts)
                }
            }
            else -> {
                // This branch ignores the result.
                presenter.podcastsSource = null
                presenter.view.hidePodcasts()
            }
        }
    }
}
