/*
 * Runs one of several layout and display updates on the expanded player, chosen by the mode fixed
 * at construction. Most modes touch only the view's binding. Mode 3 also places the center content
 * and copies the sync setting into the presenter, and mode 6 hands off to the presenter. Modes 0
 * and 4 do the same thing, and any mode outside 0–8 runs the fade-in branch.
 */
package app.player.callbacks

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import app.sync2.UrlTemplateResolver
import app.helpers.ViewUtils
import kotlin.math.max

/**
 * Configures [ExpandedPlayerContentView]
 */
class ExpandedPlayerUpdater(
    val expandedView: ExpandedPlayerContentView,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                expandedView.layoutPlayerViews()
            }
            1 -> {
                // With no panel open, the container is collapsed directly; otherwise
                // hideExpandedPanels closes the open panels.
                if (!expandedView.primaryPanelOpen && !expandedView.secondaryPanelOpen) {
                    expandedView.binding.panelContainer.layoutParams.height = 0
                } else {
                    expandedView.hideExpandedPanels(false)
                }
            }
            2 -> expandedView.binding.llBpmDisplay.setBackgroundResource(2131230925)
            3 -> {
                val expandedPlayer = expandedView.binding
                // measure(0, 0) passes unspecified specs, so measuredHeight is the content's own
                // height before it is placed.
                expandedPlayer.centerContent.measure(0, 0)
                val albumInfoLoTop = expandedPlayer.albumInfoLayout.top
                val albumInfoHeight = expandedPlayer.albumInfoLayout.height
                // Centers the artwork-sized block in the album info area, less half the content
                // height. For example, height 400, artworkSize 300 and measured height 60 give 50
                // − 30 = 20, so topMargin becomes the album info top + 20. A negative offset is
                // clamped to 0.
                var offsetY = (albumInfoHeight - expandedView.artworkSize) / 2
                offsetY -= expandedPlayer.centerContent.measuredHeight / 2
                val top = max(offsetY, 0) + albumInfoLoTop
                expandedPlayer.centerContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = top
                }
                val presenter = expandedView.presenter
                val syncEnabled = presenter.facade.config.isSyncEnabled
                presenter.syncEnabled = syncEnabled
                presenter.view.showSyncToggle(syncEnabled)
            }
            4 -> {
                expandedView.layoutPlayerViews()
            }
            5 -> {
                // The seek bar and the wave share the same millisecond range, so their positions
                // line up.
                expandedView.binding.seekBar.max = expandedView.trackDurationMs.toInt()
                expandedView.binding.progressWave.primaryDuration = expandedView.trackDurationMs.toInt()
            }
            6 -> expandedView.presenter.layoutParallaxBackground()
            7 -> {
                // Moves the action button container to the second position of the controls layout
                if (expandedView.config.moveActionButton) {
                    val actionButtonContainer = expandedView.binding.actionButtonContainer
                    // A view must be removed from its parent before it can be added again, or
                    // addView throws.
                    expandedView.binding.controlsLayout.removeView(actionButtonContainer)
                    expandedView.binding.controlsLayout.addView(actionButtonContainer, 1)
                }
            }
            8 -> {
                val factor = expandedView.tempoFactor
                // Exact factors 0 and 999 show fixed strings instead of a number. Any other factor
                // shows factor × originalBpm truncated, for example 1.25 × 120 = 150.
                val bpmInt = (factor * expandedView.originalBpm).toInt()
                val formatted =
                    when (factor) {
                        0f -> {
                            expandedView.context.getString(2131953143)
                        }
                        999f -> {
                            expandedView.context.getString(2131953142)
                        }
                        else -> {
                            bpmInt.toString()
                        }
                    }
                expandedView.binding.tvBpmValue.text = formatted
            }
            else -> {
                // The default branch fades the content in only while a track is current.
                if (expandedView.currentTrackId != null) {
                    ViewUtils.fadeIn(expandedView.binding.animatedContent, 0L, 0.0f, null, 15)
                }
            }
        }
    }
}
