/*
 * Routes the result of a home-screen load to the presenter and its view, with the branch fixed at
 * construction choosing which load this is and whether it succeeded. Branches pair up on one
 * presenter field that each sets to null: 0 and 3 clear stationObservable, 1 and 2
 * pagesObservable, 4 and 5 albumObservable, 6 and every other value dynamicPagesObservable. Each
 * branch casts data to the type it expects and returns Unit.
 */
package app.catalog.presenter

import com.galraro.R
import callbacks.ResultCallback
import android.widget.Toast
import app.helpers.ViewUtils
import app.landing.AlbumTracksAction
import com.galraro.data.album.model.Album
import com.galraro.data.page.model.Page as PageDTO
import com.galraro.data.track.model.Track
import com.galraro.data.station.model.Station
import com.galraro.service.music.MusicPlayerServiceImpl
import retrofit2.HttpException

internal class HomeLoadHandler(
    private val presenter: HomePresenter,
    private val branch: Int
) : ResultCallback {

    /**
     * A data value of the wrong type for the branch throws ClassCastException; branches 3, 5 and
     * the else branch never read data.
     */
    override fun invoke(data: Any?): Any {
        return when (branch) {
            0 -> {
                val station = data as Station
                presenter.stationObservable = null
                val homeView = presenter.view
                homeView.playStation(station, presenter.tileSelected)
                // Resetting after use means the tile flag applies to this one station result only.
                presenter.tileSelected = false
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val (unchanged, result) = data as Pair<Boolean, List<PageDTO>>
                presenter.pagesObservable = null
                // A reload always redraws, even when the pages are unchanged; otherwise only a
                // changed result redraws, so unchanged=true with no reload leaves the view alone.
                when {
                    presenter.reloadingPages -> {
                        val homeView = presenter.view
                        homeView.updatePages(result, true)
                        presenter.reloadingPages = false
                    }
                    !unchanged -> {
                        val homeView = presenter.view
                        homeView.updatePages(result, true)
                    }
                }
                Unit
            }
            2 -> {
                val error = data as Throwable
                presenter.pagesObservable = null
                val contentLoader = presenter.homeFacade
                when {
                    // The page no longer exists: drop its cached copy
                    error is HttpException && error.code() == 404 -> {
                        val cacheKey = presenter.carouselKey
                        contentLoader.pageRepository.preferences.removeKey(cacheKey ?: "carousel_cache")
                        presenter.view.hideRefreshState()
                        presenter.reloadingPages = false
                    }
                    // This case is reached only for errors other than a 404, which clears
                    // reloadingPages itself; during a reload the cached list replaces the failed
                    // fetch, and the error state appears only when there is no cache.
                    presenter.reloadingPages -> {
                        val cachedPages = contentLoader.pageRepository.getCachedList(presenter.carouselKey)
                        if (cachedPages == null) {
                            presenter.view.showErrorState()
                        } else {
                            presenter.view.updatePages(cachedPages, true)
                        }
                        presenter.reloadingPages = false
                    }
                    // Outside a reload the error state appears only when no carousel items are
                    // shown; otherwise the error has no visible effect.
                    !presenter.hasCarouselItems -> presenter.view.showErrorState()
                }
                Unit
            }
            3 -> {
                presenter.stationObservable = null
                val homeView = presenter.view
                // The view config's alternateStationErrorMessage flag picks which of two string
                // resources is shown.
                ViewUtils.showToast(
                    if (homeView.config.alternateStationErrorMessage) 2131952301 else 2131952354,
                    homeView.context,
                    Toast.LENGTH_SHORT
                )
                // Cleared on failure as well as in branch 0, so a failed station load leaves no
                // selected tile behind.
                presenter.tileSelected = false
                Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val (album, tracks) = data as Pair<Album, List<Track>>
                presenter.albumObservable = null
                val view = presenter.view
                // The loaded tracks and album reach the player by binding to
                // MusicPlayerServiceImpl with an AlbumTracksAction that also carries the view.
                ViewUtils.bindService(
                    view.context,
                    MusicPlayerServiceImpl::class,
                    AlbumTracksAction(tracks, album, view, 0)
                )
                Unit
            }
            5 -> {
                presenter.albumObservable = null
                val view = presenter.view
                ViewUtils.showToast(R.string.home_load_failed, view.context, Toast.LENGTH_SHORT)
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val pages = data as List<PageDTO>
                presenter.dynamicPagesObservable = null
                val homeView = presenter.view
                when {
                    // An empty list only stops the refresh indicator, so pages already shown stay
                    // in place.
                    pages.isEmpty() -> homeView.hideRefreshState()
                    else -> homeView.updatePages(pages, true)
                }
                Unit
            }
            else -> {
                // Every branch value not matched above, including negatives and values over 6,
                // ends here.
                presenter.dynamicPagesObservable = null
                presenter.view.showErrorState()
                Unit
            }
        }
    }

}
