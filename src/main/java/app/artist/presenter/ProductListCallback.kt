/*
 * Handles the result of one of many asynchronous artist-page loads, with the branch fixed by
 * caseId when the callback is built and the payload passed to invoke as p1. Each branch casts p1
 * to the type it expects, clears the matching source field on the presenter, and then updates the
 * presenter's view. Success branches for a shelf show the shelf's panel and frame, gate one label
 * on upgradeEnabled, hide the loader and error row, and fill the list adapter. Error branches hide
 * the whole shelf on an HTTP 404 and show an error row otherwise. Albums and videos accumulate
 * across pages in presenter lists, while the other results replace what was shown.
 */
package app.artist.presenter

import app.artist.ShelfFadingEdgeAction as ArtistViewAction
import callbacks.ResultCallback
import app.helpers.ViewUtils
import app.library.adapter.MediaItemAdapter
import app.library.adapter.ShelfItemAdapter
import com.galraro.data.page.model.Content
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserRepository
import retrofit2.HttpException

/**
 * The caseId passed here fixes the meaning of every later invoke call. Values 0 to 18 have their
 * own branches, and any other value, including a negative one, falls to the else branch, which
 * reads p1 as the list for the header shelf.
 */
class ProductListCallback(
    private val presenter: ArtistPagePresenter,
    private val caseId: Int
) : ResultCallback {

    /**
     * Nothing checks p1 before each branch casts it, so a payload that does not match caseId fails
     * with a ClassCastException at the cast. Cases 12, 14 and 15 never read p1.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // Error for the header shelf, whose success case is the else branch, since both
                // clear albumsSource.
                val exception = p1 as Throwable
                presenter.albumsSource = null
                // A 404 hides the header panel and rating frame together, so the section vanishes
                // instead of showing an error row.
                if (exception is HttpException && exception.code() == 404) {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.hide(binding.headerPanel)
                    ViewUtils.hide(binding.ratingFrame)
                } else {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    // Any non-404 error keeps the section visible but swaps the list and loader
                    // for the rating panel and makes the header unclickable.
                    ViewUtils.show(binding.headerPanel)
                    ViewUtils.show(binding.ratingFrame)
                    ViewUtils.hide(binding.ratingText)
                    ViewUtils.hide(binding.starFour)
                    binding.headerPanel.setClickable(false)
                    ViewUtils.hide(binding.loaderOne)
                    ViewUtils.show(binding.ratingPanel)
                    ViewUtils.hide(binding.reviewList)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                presenter.relatedSource = null
                // Update UI
                val view = presenter.view
                val binding = view.binding
                ViewUtils.show(binding.trailPanel)
                ViewUtils.show(binding.emptyFrame)
                // These two showIf calls take opposite conditions, so exactly one of priceText,
                // which carries the click handler, and starSix is made visible.
                ViewUtils.showIf(
                    viewOrFrame = binding.priceText,
                    condition = view.config.upgradeEnabled,
                    clickHandler = ArtistViewAction(view, 3))
                ViewUtils.showIf(
                    viewOrFrame = binding.starSix,
                    condition = view.config.upgradeEnabled.not()
                )
                binding.trailPanel.setClickable(true)
                ViewUtils.hide(binding.trailLoader)
                ViewUtils.hide(binding.emptyPanel)
                ViewUtils.show(binding.trailList)
                ((binding.trailList.adapter) as ShelfItemAdapter).setItems(items)
                // Station readiness depends on the size of this list: three or more items, with
                // settings absent or dmcaEnabled false, gives showStationReady. Two items always
                // gives showStationDisabled.
                if (items.size >= 3) {
                    val userRepository = presenter.facade.userRepository as UserRepository
                    val settings = userRepository.settings
                    // The station is only offered when DMCA restrictions are not enabled
                    if (settings == null || !settings.dmcaEnabled) {
                        view.showStationReady()
                    } else {
                        view.showStationDisabled()
                    }
                } else {
                    view.showStationDisabled()
                }
            }
            2 -> {
                val exception = p1 as Throwable
                presenter.relatedSource = null
                // A 404 hides the trail shelf. Any other error shows the empty panel with the
                // shelf unclickable.
                if (exception is HttpException && exception.code() == 404) {
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.hide(binding.trailPanel)
                    ViewUtils.hide(binding.emptyFrame)
                } else {
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.show(binding.trailPanel)
                    ViewUtils.show(binding.emptyFrame)
                    ViewUtils.hide(binding.priceText)
                    ViewUtils.hide(binding.starSix)
                    binding.trailPanel.setClickable(false)
                    ViewUtils.hide(binding.trailLoader)
                    ViewUtils.show(binding.emptyPanel)
                    ViewUtils.hide(binding.trailList)
                }
                // Update UI
                val view = presenter.view
                // Runs after both branches, so any failure of this load disables the station,
                // whatever the HTTP code.
                view.showStationDisabled()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                presenter.navigationSource = null
                // Update UI
                val albums = presenter.albums
                // Each page is appended to presenter.albums rather than replacing it, so the view
                // always receives every album loaded so far.
                albums.addAll(items)
                val view = presenter.view
                // A full page hints at more pages. For example, 10 items pass true so the loader
                // stays, while 7 items pass false.
                view.showAlbums(albums, items.size >= 10)
            }
            4 -> {
                val exception = p1 as Throwable
                presenter.navigationSource = null
                if (exception is HttpException && exception.code() == 404) {
                    val albums = presenter.albums
                    // On a 404 with albums already loaded, the error is treated as the end of
                    // paging: the albums stay and only the loader is dropped. With no albums, the
                    // whole section is hidden.
                    if (albums.isEmpty()) {
                        // Update UI
                        val view = presenter.view
                        val binding = view.binding
                        ViewUtils.hide(binding.middlePanel)
                        ViewUtils.hide(binding.topFrame)
                    } else {
                        // Update UI
                        val view = presenter.view
                        view.showAlbums(albums, shouldShowLoader = false)
                    }
                } else {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    // A non-404 error shows the top panel in place of the list and loader, and
                    // leaves the middle panel unclickable.
                    ViewUtils.show(binding.middlePanel)
                    ViewUtils.show(binding.topFrame)
                    ViewUtils.hide(binding.durationText)
                    ViewUtils.hide(binding.starOne)
                    binding.middlePanel.setClickable(false)
                    ViewUtils.hide(binding.topLoader)
                    ViewUtils.hide(binding.topList)
                    ViewUtils.show(binding.topPanel)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                presenter.topTracksSource = null
                // Update tracks
                presenter.tracks = items
                // Update UI
                val view = presenter.view
                view.showTracks(items)
                if (presenter.autoPlay) {
                    // Play tracks
                    presenter.playTracks()
                }
            }
            6 -> {
                val exception = p1 as Throwable
                presenter.topTracksSource = null
                // A 404 only refreshes the play controls, while any other error shows the empty
                // state.
                if (exception is HttpException && exception.code() == 404) {
                    // Update UI
                    val view = presenter.view
                    view.updatePlayControls()
                } else {
                    // Update UI
                    val view = presenter.view
                    view.showEmptyState()
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                presenter.profileSource = null
                // Update UI
                val view = presenter.view
                val binding = view.binding
                // Same success pattern as the other shelves. Here the label with the click handler
                // is elevationText and the error row is sideRow.
                ViewUtils.show(binding.footerPanel)
                ViewUtils.show(binding.sideFrame)
                ViewUtils.showIf(
                    viewOrFrame = binding.elevationText,
                    condition = view.config.upgradeEnabled,
                    clickHandler = ArtistViewAction(view, 6))
                ViewUtils.showIf(
                    viewOrFrame = binding.starThree,
                    condition = view.config.upgradeEnabled.not()
                )
                binding.footerPanel.setClickable(true)
                ViewUtils.hide(binding.sideLoader)
                ViewUtils.hide(binding.sideRow)
                ViewUtils.show(binding.sideList)
                ((binding.sideList.adapter) as ShelfItemAdapter).setItems(items)
            }
            8 -> {
                val exception = p1 as Throwable
                presenter.profileSource = null
                // A 404 hides the footer shelf entirely. Any other error shows sideRow and makes
                // the footer unclickable.
                if (exception is HttpException && exception.code() == 404) {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.hide(binding.footerPanel)
                    ViewUtils.hide(binding.sideFrame)
                } else {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.show(binding.footerPanel)
                    ViewUtils.show(binding.sideFrame)
                    ViewUtils.hide(binding.elevationText)
                    ViewUtils.hide(binding.starThree)
                    binding.footerPanel.setClickable(false)
                    ViewUtils.hide(binding.sideLoader)
                    ViewUtils.hide(binding.sideList)
                    ViewUtils.show(binding.sideRow)
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                presenter.videoSource = null
                // Like albums, videos accumulate across pages in presenter.videos.
                val videos = presenter.videos
                videos.addAll(items)
                // Update UI
                val view = presenter.view
                // The paging hint uses this page's size, not the accumulated total. For example, a
                // page of 12 videos sets canPaginate true even if 40 are loaded.
                val canPaginate = items.size >= 10
                val binding = view.binding
                ViewUtils.show(binding.bottomFooter)
                ViewUtils.show(binding.bottomFrame)
                ViewUtils.showIf(
                    viewOrFrame = binding.addressText,
                    condition = view.config.upgradeEnabled,
                    clickHandler = ArtistViewAction(view, 4))
                ViewUtils.showIf(
                    viewOrFrame = binding.starEight,
                    condition = view.config.upgradeEnabled.not()
                )
                binding.bottomFooter.setClickable(true)
                ViewUtils.hide(binding.bottomLoader)
                ViewUtils.hide(binding.bottomRow)
                ViewUtils.show(binding.bottomList)
                ((binding.bottomList.adapter) as ShelfItemAdapter).apply {
                    // showFooterRow is set before setItems, and the adapter gets the whole videos
                    // list rather than only this page.
                    showFooterRow = canPaginate
                }.setItems(videos)
            }
            10 -> {
                val station = p1 as Station
                presenter.followersSource = null
                // Both the config flag and the station's own flag must be true to block playback.
                // In that case the station is neither stored nor played.
                if (presenter.config.tierLockEnabled && station.isTierLocked) {
                    val view = presenter.view
                    view.showContentOrUpgrade(hasContent = true)
                } else {
                    // Update station
                    presenter.station = station
                    // Update UI
                    val view = presenter.view
                    view.playStation(station)
                    view.updateMediaControls()
                }
            }
            11 -> {
                val exception = p1 as Throwable
                presenter.videoSource = null
                // Error for the bottom shelf, whose success case is 9, since both clear
                // videoSource.
                if (exception is HttpException && exception.code() == 404) {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.hide(binding.bottomFooter)
                    ViewUtils.hide(binding.bottomFrame)
                } else {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.show(binding.bottomFooter)
                    ViewUtils.show(binding.bottomFrame)
                    ViewUtils.hide(binding.addressText)
                    ViewUtils.hide(binding.starEight)
                    binding.bottomFooter.setClickable(false)
                    ViewUtils.hide(binding.bottomLoader)
                    ViewUtils.hide(binding.bottomList)
                    ViewUtils.show(binding.bottomRow)
                }
            }
            12 -> {
                // This case clears followersSource without reading p1, then marks the station
                // ready and shows a toast chosen by the restriction flags.
                presenter.followersSource = null
                // Update UI
                val view = presenter.view
                view.showStationReady()
                ViewUtils.showToast(
                    when {
                        // The combined check must come first, because each single-flag check would
                        // also match when both flags are set. Tier only picks the second resource,
                        // region only the third, and neither the last.
                        view.config.tierRestricted && view.config.regionRestricted -> {
                            2131952318
                        }
                        view.config.tierRestricted -> {
                            2131952317
                        }
                        view.config.regionRestricted -> {
                            2131952731
                        }
                        else -> {
                            2131952729
                        }
                    },
                    view.context,
                    0
                )
            }
            13 -> {
                val content = p1 as Content
                presenter.contentLoadSource = null
                // Add content to artist
                presenter.artist?.content = content
                // Update UI
                val view = presenter.view
                view.binding.contentView.renderContent(content)
            }
            14 -> {
                presenter.contentLoadSource = null
                // Update UI
                val view = presenter.view
                // A failed content load removes the content view instead of showing an error.
                ViewUtils.hide(view.binding.contentView)
            }
            15 -> {
                presenter.contentSource = null
                val view = presenter.view
                // Case 15 shows the same message resource as the 404 path of case 16. Any other
                // error in case 16 uses a different resource.
                ViewUtils.showToast(2131951874, view.context, 0)
            }
            16 -> {
                val exception = p1 as Throwable
                presenter.contentSource = null
                if (exception is HttpException && exception.code() == 404) {
                    val view = presenter.view
                    ViewUtils.showToast(2131951874, view.context, 0)
                } else {
                    val view = presenter.view
                    ViewUtils.showToast(2131951873, view.context, 0)
                }
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                presenter.videosSource = null
                // Update UI
                val view = presenter.view
                val binding = view.binding
                ViewUtils.show(binding.sidePanel)
                ViewUtils.show(binding.middleFrame)
                // Same paired visibility as the other shelves, with distanceText taking the click
                // handler and starTwo shown when upgrades are off.
                ViewUtils.showIf(
                    viewOrFrame = binding.distanceText,
                    condition = view.config.upgradeEnabled,
                    clickHandler = ArtistViewAction(view, 2)
                )
                ViewUtils.showIf(
                    viewOrFrame = binding.starTwo,
                    condition = view.config.upgradeEnabled.not()
                )
                // The label text changes only when tierRestricted is true, and is otherwise left
                // as it was.
                if (view.config.tierRestricted) {
                    binding.sideLabelTwo.setText(2131952304)
                }
                binding.sidePanel.setClickable(true)
                ViewUtils.hide(binding.middleLoader)
                ViewUtils.hide(binding.bottomPanel)
                ViewUtils.show(binding.middleList)
                ((binding.middleList.adapter) as ShelfItemAdapter)
                    .setItems(items)
            }
            18 -> {
                val exception = p1 as Throwable
                presenter.videosSource = null
                // A 404 hides the side panel and middle frame. Any other error shows bottomPanel
                // and makes the side panel unclickable.
                if (exception is HttpException && exception.code() == 404) {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.hide(binding.sidePanel)
                    ViewUtils.hide(binding.middleFrame)
                } else {
                    // Update UI
                    val view = presenter.view
                    val binding = view.binding
                    ViewUtils.show(binding.sidePanel)
                    ViewUtils.show(binding.middleFrame)
                    ViewUtils.hide(binding.distanceText)
                    ViewUtils.hide(binding.starTwo)
                    binding.sidePanel.setClickable(false)
                    ViewUtils.hide(binding.middleLoader)
                    ViewUtils.hide(binding.middleList)
                    ViewUtils.show(binding.bottomPanel)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<Nothing>
                // Default branch: the header-shelf success that pairs with case 0. It stores the
                // list on presenter.relatedTracks as well as displaying it.
                presenter.albumsSource = null
                presenter.relatedTracks = items
                // Update UI
                val view = presenter.view
                val binding = view.binding
                ViewUtils.show(binding.headerPanel)
                ViewUtils.show(binding.ratingFrame)
                ViewUtils.showIf(
                    viewOrFrame = binding.ratingText,
                    condition = view.config.upgradeEnabled,
                    clickHandler = ArtistViewAction(view, 1)
                )
                ViewUtils.showIf(
                    viewOrFrame = binding.starFour,
                    condition = view.config.upgradeEnabled.not()
                )
                binding.headerPanel.setClickable(true)
                ViewUtils.hide(binding.loaderOne)
                ViewUtils.show(binding.reviewList)
                (binding.reviewList.adapter as MediaItemAdapter).setItems(items)
                // Hides the rating panel that the case 0 error path shows, so a success after an
                // earlier failure clears the error row.
                ViewUtils.hide(binding.ratingPanel)
            }
        }
    }
}
