/*
 * Routes each finished request of the tag screen back into TagPresenter and its view, with one
 * mode for each request and outcome. Every branch first sets the presenter's source field for that
 * request to null. List results are appended to the section's accumulated items and the whole list
 * is shown again, while failures treat HTTP 404 as the end of the data and any other error as a
 * section error. A successful tag request stores the tag, shows the header and then calls
 * loadSections(true).
 */
package tag.presenter

import app.intent.TagProductActions
import com.galraro.data.page.model.Content
import com.galraro.presentation.contents.view.ContentView
import com.galraro.data.tag.model.Tag
import retrofit2.HttpException
import app.helpers.ViewUtils

// Handles the result or the failure of one of the presenter's requests, chosen by mode.
class TagCallback(private val presenter: TagPresenter, private val mode: Int) : (Any?) -> Unit {
    /**
     * Modes come in pairs, success first: 0 and 7 are the third section, 1 and 2 the second, 3 and
     * 4 the fourth, 8 and 9 the first, 10 and 11 the fifth, 12 and 13 the sixth, 5 and 6 the tag,
     * and 14 with every other value the content view.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?) {
        when (mode) {
            0 -> {
                // Only the List type is checked at run time, not the element type, so whatever the
                // list holds is appended.
                t as List<Nothing>
                presenter.newestSource = null
                presenter.thirdSectionItems.addAll(t)
                // The flag is true only when this batch alone had at least 10 items: a batch of 10
                // gives true and a batch of 9 gives false, however many items were already
                // accumulated.
                presenter.view.showArtists(presenter.thirdSectionItems, t.size >= 10)
                // Each section branch, success or failure, ends with this call after the section's
                // views have been updated.
                presenter.updateEmptyState()
            }
            1 -> {
                t as List<Nothing>
                presenter.popularSource = null
                presenter.secondSectionItems.addAll(t)
                presenter.view.showAlbums(presenter.secondSectionItems, t.size >= 10)
                presenter.updateEmptyState()
            }
            2 -> {
                presenter.popularSource = null

                // A 404 is not shown as an error: with no items yet the section is cleared, and
                // otherwise the loaded items stay and the flag is forced to false.
                if (t is HttpException && t.code() == 404) {
                    if (presenter.secondSectionItems.isEmpty()) {
                        presenter.view.clearNewReleasesSection()
                    } else presenter.view.showAlbums(presenter.secondSectionItems, false)
                } else {
                    // Any other failure, including one that is not an HttpException, hides the
                    // section's title, list, progress and divider, shows its error view and makes
                    // see-all unclickable, and the accumulated items are left in place.
                    presenter.view.binding.apply {
                        ViewUtils.hide(albumsTitle, null)
                        ViewUtils.hide(albumsList, null)
                        albumsSeeAll.isClickable = false
                        ViewUtils.show(albumsError, null)
                        ViewUtils.hide(albumsProgress, null)
                        ViewUtils.hide(albumsDivider, null)
                    }
                }

                presenter.updateEmptyState()
            }
            3 -> {
                t as List<Nothing>
                presenter.recentSource = null
                presenter.fourthSectionItems.addAll(t)
                presenter.view.showStations(presenter.fourthSectionItems, t.size >= 10)
                presenter.updateEmptyState()
            }
            4 -> {
                presenter.recentSource = null

                if (t is HttpException && t.code() == 404) {
                    if (presenter.fourthSectionItems.isEmpty()) {
                        presenter.view.clearRecommendedSection()
                    } else presenter.view.showStations(presenter.fourthSectionItems, false)
                } else {
                    presenter.view.binding.apply {
                        ViewUtils.hide(stationsTitle, null)
                        ViewUtils.hide(stationsList, null)
                        stationsSeeAll.isClickable = false
                        ViewUtils.show(stationsError, null)
                        ViewUtils.hide(stationsProgress, null)
                        ViewUtils.hide(stationsDivider, null)
                    }
                }

                presenter.updateEmptyState()
            }
            5 -> {
                t as Tag
                presenter.tagSource = null
                // The tag is stored before loadSections(true) runs, so it is already set for that
                // call; neither tag branch calls updateEmptyState.
                presenter.tag = t
                presenter.view.showTagHeader(t, presenter.displayType, presenter.displayTitle)
                presenter.loadSections(true)
            }
            6 -> {
                presenter.tagSource = null
                // A tag failure shows a screen-level error through ViewUtils.showError instead of
                // a section error, and loadSections is not called on this path.
                ViewUtils.showError(presenter.view, TagProductActions(presenter.view, 0x10))
            }
            7 -> {
                presenter.newestSource = null

                if (t is HttpException && t.code() == 404) {
                    if (presenter.thirdSectionItems.isEmpty()) {
                        presenter.view.clearPopularSection()
                    } else presenter.view.showArtists(presenter.thirdSectionItems, false)
                } else {
                    presenter.view.binding.apply {
                        ViewUtils.hide(artistsTitle, null)
                        ViewUtils.hide(artistsList, null)
                        artistsSeeAll.isClickable = false
                        ViewUtils.show(artistsError, null)
                        ViewUtils.hide(artistsProgress, null)
                        ViewUtils.hide(artistsDivider, null)
                    }
                }

                presenter.updateEmptyState()
            }
            8 -> {
                t as List<Nothing>
                presenter.featuredSource = null
                presenter.firstSectionItems.addAll(t)
                presenter.view.showPlaylists(presenter.firstSectionItems, t.size >= 10)
                presenter.updateEmptyState()
            }
            9 -> {
                presenter.featuredSource = null

                if (t is HttpException && t.code() == 404) {
                    if (presenter.firstSectionItems.isEmpty()) {
                        presenter.view.clearEditorsPicksSection()
                    } else presenter.view.showPlaylists(presenter.firstSectionItems, false)
                } else {
                    presenter.view.binding.apply {
                        ViewUtils.hide(playlistsTitle, null)
                        ViewUtils.hide(playlistsList, null)
                        playlistsSeeAll.isClickable = false
                        ViewUtils.show(playlistsError, null)
                        ViewUtils.hide(playlistsProgress, null)
                        ViewUtils.hide(playlistsDivider, null)
                    }
                }

                presenter.updateEmptyState()
            }
            10 -> {
                t as List<Nothing>
                presenter.topRatedSource = null
                presenter.fifthSectionItems.addAll(t)
                presenter.view.showPodcasts(presenter.fifthSectionItems, t.size >= 10)
                presenter.updateEmptyState()
            }
            11 -> {
                presenter.topRatedSource = null

                if (t is HttpException && t.code() == 404) {
                    if (presenter.fifthSectionItems.isEmpty()) {
                        presenter.view.clearTopChartsSection()
                    } else presenter.view.showPodcasts(presenter.fifthSectionItems, false)
                } else {
                    presenter.view.binding.apply {
                        ViewUtils.hide(podcastsTitle, null)
                        ViewUtils.hide(podcastsList, null)
                        podcastsSeeAll.isClickable = false
                        ViewUtils.show(podcastsError, null)
                        ViewUtils.hide(podcastsProgress, null)
                        ViewUtils.hide(podcastsDivider, null)
                    }
                }

                presenter.updateEmptyState()
            }
            12 -> {
                t as List<Nothing>
                presenter.trendingSource = null
                presenter.sixthSectionItems.addAll(t)
                presenter.view.showAudiobooks(presenter.sixthSectionItems, t.size >= 10)
                presenter.updateEmptyState()
            }
            13 -> {
                presenter.trendingSource = null

                if (t is HttpException && t.code() == 404) {
                    if (presenter.sixthSectionItems.isEmpty()) {
                        presenter.view.clearFeaturedSection()
                    } else presenter.view.showAudiobooks(presenter.sixthSectionItems, false)
                } else {
                    presenter.view.binding.apply {
                        ViewUtils.hide(audiobooksTitle, null)
                        ViewUtils.hide(audiobooksList, null)
                        audiobooksSeeAll.isClickable = false
                        ViewUtils.show(audiobooksError, null)
                        ViewUtils.hide(audiobooksProgress, null)
                        ViewUtils.hide(audiobooksDivider, null)
                    }
                }

                presenter.updateEmptyState()
            }
            14 -> {
                t as Content
                // The content view is cast to ContentView before rendering, so a binding whose
                // contentView has another type fails here with ClassCastException.
                presenter.tagCacheSource = null
                (presenter.view.binding.contentView as ContentView).renderContent(t)
                presenter.updateEmptyState()
            }
            else -> {
                // Handles mode 14's failure and also any mode value not listed above, in both
                // cases by hiding the content view.
                presenter.tagCacheSource = null
                ViewUtils.hide(presenter.view.binding.contentView, null)
                presenter.updateEmptyState()
            }
        }
    }
}
