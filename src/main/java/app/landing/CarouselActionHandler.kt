/*
 * Runs one of four unrelated jobs chosen by `type`, casting the untyped host, context and two call
 * arguments to whatever that job needs. Type 0 routes a carousel Page action on a HomeView. Type 1
 * turns a drag into seek-bar progress and moves the song-detail slider. Type 2 handles an SDK
 * error on a PlaybackController. Any other type appends tracks to a sheet's list and hides a
 * PlaylistDialog. The creator must pair each type with matching arguments, because every cast uses
 * `as` and a mismatch throws ClassCastException.
 */
package app.landing

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.actions.NavigationFunction
import app.dranera.PlaybackController
import app.bottomsheet.AddProductSheetView
import app.bottomsheet.PlaylistDialog
import app.bottomsheet.TrackListAdapter
import com.galraro.data.playlist.model.PlaylistTrack
import app.helpers.hide
import app.helpers.localise
import app.helpers.stopService
import com.galraro.dranera.model.DraneraSDKError
import com.galraro.dranera.model.DraneraSDKStatus
import com.galraro.data.page.model.Page
import com.galraro.data.station.model.Station
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class CarouselActionHandler(
    val type: Int,
    val host: Any?,
    val context: Any?
) : (Any?, Any?) -> Unit {
    override fun invoke(actionRaw: Any?, itemRaw: Any?) {
        when (type) {
            0 -> {
                val action = actionRaw as Int
                val page = itemRaw as Page
                val target = host as HomeView
                val homeContext = context as Context
                // Action values outside 1 to 4 do nothing.
                when (action) {
                    // Action 1 goes on only when a station id can be extracted from the page; a
                    // null localised title becomes an empty string.
                    1 -> target.extractStationId(page)?.let {
                        target.presenter.onWidgetStationClick(it.toInt(), homeContext.localise(page.title) ?: "")
                    }
                    2 -> target.presenter.onPageClick(page)
                    3 -> {
                        // A Station embedded in the page is played directly; otherwise the
                        // presenter loads it by the extracted id. The tap is tracked in both
                        // cases, even when no id is found.
                        if (page.product != null) target.playStation(page.product as Station, false)
                        else target.extractStationId(page)
                            ?.let { target.presenter.loadStation(it.toInt(), false) }
                        target.analytics.trackCarouselItemTap(homeContext.localise(page.title) ?: "")
                    }
                    4 -> homeContext.stopService(MusicPlayerServiceImpl::class, NavigationFunction(21))
                }
            }
            1 -> {
                val offset = actionRaw as Float
                val position = itemRaw as Float
                val target = host as ExpandedPlayerContentView
                val seekBar = target.binding.seekBar
                // Maps the touch x in pixels onto the bar's range. For example, position 150 on a
                // 300-pixel bar with max 1000 gives 150 / 300 * 1000 = 500.
                seekBar.progress = (position / seekBar.width * target.binding.seekBar.max).roundToInt()

                // Slide the previous, current and next song details along with the drag
                val slider = target.binding.songDetailsSlider
                val shift = 1 * offset
                // The three guidelines sit at 0, 1 and 2 and all move left by offset, so offset
                // 0.4 puts them at -0.4, 0.6 and 1.6. Only the top one is clamped, and it stops at
                // -0.99.
                slider.topGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    guidePercent = (0.0f - shift).coerceAtLeast(-0.99f)
                }
                slider.middleGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    guidePercent = 1.0f - shift
                }
                slider.bottomGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    guidePercent = 2.0f - shift
                }

                // The shared BooleanRef decides whether the cover carousel follows the drag.
                if ((context as Ref.BooleanRef).element) {
                    // imageXOvershoot holds the pixels already scrolled, so subtracting it turns
                    // the absolute target into a step. With scrollOffset 500, offset 0.3 and
                    // overshoot 100, it scrolls 50 and the overshoot becomes 150.
                    val progressAbs = target.scrollOffset * offset - target.imageXOvershoot
                    target.binding.coverCarousel.scrollBy(progressAbs.roundToInt(), 0)
                    target.autoScrolled = true
                    target.imageXOvershoot = progressAbs.roundToInt() + target.imageXOvershoot
                }
            }
            2 -> {
                val error = actionRaw as DraneraSDKError
                val state = itemRaw as DraneraSDKStatus?
                val controller = host as PlaybackController

                // After an Dranera error the pending seek goes back to 0, then the optional
                // callback runs.
                controller.player.handleDraneraError(error)
                controller.pendingSeekPosition = 0L
                (context as (() -> Unit)?)?.invoke()
            }
            else -> {
                // Any type other than 0 to 2 lands here. The sheet's list adapter must be a
                // TrackListAdapter, and the dialog root is hidden after the append.
                val tracks = actionRaw as List<PlaylistTrack>
                val unused = itemRaw as List<*>
                val target = host as AddProductSheetView
                (target.binding.rvProducts.adapter as TrackListAdapter).appendTracks(tracks)
                (context as PlaylistDialog).binding.root.hide()
            }
        }
    }
}
