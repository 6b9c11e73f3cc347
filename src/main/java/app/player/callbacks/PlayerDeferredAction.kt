/*
 * Runs one deferred step of the expanded player view chosen by mode, and does nothing when value
 * is null. Mode 0 parses value into seek bar positions and places one tinted marker ImageView per
 * position over the bar's track, recording each in cuePointViews. Placement reads the bar's left,
 * right and padding, so the markers only line up once the bar has been laid out. Any other mode
 * treats value as an image source and routes it through the view's imageManager to both
 * imageTarget and backgroundImage.
 */
package app.player.callbacks

import com.galraro.R
import android.graphics.PorterDuff
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.resources.ResourceUtils
import com.galraro.presentation.player.view.ExpandedPlayerContentView

class PlayerDeferredAction(
    private val value: String?,
    private val playerView: ExpandedPlayerContentView,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                // value holds the ", "-separated marker positions to draw over the seek bar
                if (value != null) {
                    // Each piece must parse with toLong below, or the loop aborts and keeps only
                    // the markers already added.
                    for (marker in value.split(", ")) {
                        val markerView = ImageView(playerView.context)
                        markerView.setImageResource(2131231419)
                        markerView.setColorFilter(
                            ContextCompat.getColor(playerView.context, 2131099906),
                            PorterDuff.Mode.SRC_IN
                        )
                        // Index 0 puts each new marker first in drawing order. The view is added
                        // before its layoutParams are read, because the container supplies them
                        // here.
                        playerView.binding.markerContainer.addView(markerView, 0)
                        markerView.layoutParams.height =
                            ResourceUtils.dimenPx(R.dimen.player_marker_size, playerView.context)
                        markerView.layoutParams.width =
                            ResourceUtils.dimenPx(R.dimen.player_marker_size, playerView.context)
                        val seekBar = playerView.binding.seekBar
                        val markerPosition = marker.toLong()
                        // The track is the bar's span inside its padding. For example, left 10,
                        // right 410 and paddings of 20 give 410 - 20 - (20 + 10) = 360 px.
                        val trackWidth =
                            (seekBar.right - seekBar.paddingEnd - (seekBar.paddingStart + seekBar.left)).toFloat()
                        val offset = markerPosition.toFloat() / seekBar.max * trackWidth
                        // Continuing that example, position 250 of max 1000 gives offset 90. With
                        // a 16 px marker, the start is 20 + 10 + 90 - 8 = 112, which centres the
                        // marker on that point.
                        val markerStart = seekBar.paddingStart + seekBar.left + offset.toInt() -
                            ResourceUtils.dimenPx(R.dimen.player_marker_size, playerView.context) / 2
                        val params = markerView.layoutParams as FrameLayout.LayoutParams
                        params.topMargin = seekBar.paddingTop -
                            ResourceUtils.dimenPx(R.dimen.player_marker_size, playerView.context)
                        params.marginStart = markerStart
                        markerView.layoutParams = params
                        playerView.cuePointViews.add(markerView)
                    }
                }
            }
            else -> {
                // value holds the image to load into the player background
                if (value != null) {
                    val imageManager = playerView.imageManager
                    imageManager.attach(playerView)
                    imageManager.load(value)
                    imageManager.into(playerView.imageTarget)
                    imageManager.into(playerView.binding.backgroundImage)
                }
            }
        }
    }
}
