/*
 * Receives the results of the presenter's page, duration, album, remove, tag and download-removal
 * requests. The hint selects which request is answered and whether arg is a value or a Throwable.
 * Every branch clears the matching source field on the presenter. The page branch checks for
 * overlap with loaded items, appends the page, chooses how the view shows it and can chain further
 * loads for auto-play. The page-error branch chooses between the empty state, an error and showing
 * what is already loaded.
 */
package app.enummap

import callbacks.ResultCallback
import app.helpers.ViewUtils
import app.landing.AlbumTracksAction
import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl
import retrofit2.HttpException

class ProductListLoadHandler(
    private val presenter: ProductListPresenter,
    private val hint: Int
) : ResultCallback {

    override fun invoke(arg: Any?): Any {
        when (hint) {
            0 -> {
                arg as List<Product>
                presenter.tracksSource = null
                // hasMorePages needs both an offset above 1 and a full page. With offset 1 it is
                // false for any size; with offset 21 and pageSize 20 it is true for 20 items and
                // false for 15.
                val hasMorePages = presenter.offset > 1 && arg.size >= presenter.pageSize()

                // playerActive is set from this page before the overlap check, so it keeps this
                // value even when that check returns early.
                presenter.playerActive = !hasMorePages
                // Only list types outside this set get the overlap check; pages for these types
                // are appended as received.
                if (listOf(
                        ProductListType.TRENDING_STATIONS,
                        ProductListType.DISCOVER_BYTAG,
                        ProductListType.STATION_FEATURE_ARTIST,
                        ProductListType.STATION_SIMILAR,
                        ProductListType.ARTIST_STATION,
                        ProductListType.ARTIST_APPEAR_ON,
                        ProductListType.ARTIST_SIMILAR,
                        ProductListType.ARTIST_TRACKS,
                        ProductListType.ARTIST_LATEST,

                        ProductListType.VIDEO_SIMILAR,
                        ProductListType.TAGGED_USERS,
                        ProductListType.PODCAST_SIMILAR,

                        ProductListType.LIVEBROADCAST_LIVE,
                        ProductListType.LIVEBROADCAST_UPCOMING,
                        ProductListType.RECENT_STATION
                    ).contains(presenter.productType).not()
                ) {
                    val loadedCount = presenter.loadedItems.size
                    val receivedCount = arg.size
                    // Only check for overlap when the received page has no duplicates itself
                    if (arg.toSet().size == receivedCount) {
                        val ids = presenter.loadedItems.map { it.id }.toMutableList()
                        ids.addAll(arg.map { it.id })
                        // Number of received products that are already loaded
                        val overlap = loadedCount + receivedCount - ids.toSet().size
                        if (overlap != 0) {
                            // Shift the offset by the overlap and load again
                            presenter.offset += overlap - presenter.pageSize()
                            presenter.loadNextPage()
                            presenter.trackSubscription = presenter.subscribeTracks()
                            return Unit
                        }
                    }
                }
                // Products whose id is in excludedProductIds are never added, so loadedItems can
                // grow by less than arg.size.
                presenter.loadedItems.addAll(arg.filterNot {
                    presenter.excludedProductIds.contains(it.id)
                })
                // Grouped by ProductListType ordinal
                when (presenter.productType.ordinal) {
                    21, 22, 43, 50, 62, 63,
                    37, 40, 41,
                    45, 46, 57, 58, 59 -> presenter.view.showProducts(presenter.loadedItems, false)

                    // For these ordinals an empty list shows the empty state instead of an empty
                    // product list. The first group never reports more pages, and all other types
                    // pass hasMorePages.
                    64,
                    9, 10, 11, 12, 13, 14 -> if (presenter.loadedItems.isEmpty()) {
                        presenter.view.showEmptyState()
                    } else presenter.view.showProducts(presenter.loadedItems, false)

                    else -> presenter.view.showProducts(presenter.loadedItems, hasMorePages)
                }
                // In auto-play mode, loading repeats page by page while hasMorePages holds.
                // Playback starts only on a page that ends the run, and autoPlay is cleared there
                // so it starts once.
                if (presenter.autoPlay) {
                    if (hasMorePages) { // Continue loading until end
                        presenter.loadNextPage()
                        presenter.trackSubscription = presenter.subscribeTracks()
                    } else {
                        presenter.autoPlay = false
                        presenter.playAllowedTracks(presenter.trackId)
                    }
                }
            }
            1 -> {
                arg as Long
                presenter.downloadSource = null
                presenter.view.updateDurationText(arg)
            }
            2 -> {
                arg as Throwable
                presenter.downloadSource = null
                // A failed duration lookup shows zero instead of keeping the previous text.
                presenter.view.updateDurationText(0)
            }
            3 -> {
                arg as Throwable; presenter.tracksSource = null
                // A 404 is treated as the end of the list. With nothing loaded, favourite types
                // show the empty state and other types show an error; otherwise the loaded items
                // are shown as final. Any other error shows the error and clears playerActive, and
                // autoPlay is cleared in every case.
                if (arg is HttpException && arg.code() == 404) {
                    if (presenter.loadedItems.isEmpty()) {
                        if (presenter.productType in ProductListPresenter.FAVORITE_TYPES) {
                            presenter.view.showEmptyState()
                        } else {
                            presenter.view.showError()
                        }
                    } else {
                        // All the items are loaded ignore the 404
                        presenter.view.showProducts(presenter.loadedItems, false)
                        if (presenter.autoPlay) {
                            presenter.playAllowedTracks(presenter.trackId)
                        }
                    }
                    presenter.playerActive = true
                } else {
                    presenter.view.showError()
                    presenter.playerActive = false
                }
                presenter.autoPlay = false
            }
            4 -> {
                val (album, trackList) = arg as Pair<Album, List<Track>>; presenter.albumSource = null
                // The album and its tracks go into an AlbumTracksAction, which bindService
                // receives together with the MusicPlayerServiceImpl class.
                ViewUtils.bindService(presenter.view, MusicPlayerServiceImpl::class, AlbumTracksAction(trackList, album, presenter.view, 7))
            }
            5 -> {
                arg as Throwable
                presenter.albumSource = null
            }
            6 -> {
                arg as Product; presenter.removeSource = null
                // Hints 6 and 10 both pass a product to showProductAction and differ only in the
                // flag: true after removeSource, false after removeDownloadSource.
                presenter.view.showProductAction(arg, true)
            }
            7 -> {
                arg as Throwable
                presenter.removeSource = null
            }
            8 -> {
                arg as Tag; presenter.tagSource = null
                val view = presenter.view
                val displayName = arg.displayName
                // The title is set only when supportActionBar is non-null, and the tag's
                // displayName passes through ViewUtils.localise first.
                view.supportActionBar?.title = ViewUtils.localise(view, displayName)
            }
            9 -> { arg as Throwable; presenter.tagSource = null }
            10 -> {
                arg as Product; presenter.removeDownloadSource = null
                presenter.view.showProductAction(arg, false)
            }
            else -> { arg as Throwable; presenter.removeDownloadSource = null }
        }
        return Unit
    }
}
