/*
 * Turns artwork into a waveform colour and runs the transition animation with it. Palette picks
 * the light muted colour, and animateTransition receives that colour with the stored offsets,
 * animate flag and current and next tracks. WaveformStateUpdate makes the same call with a fixed
 * waveform_secondary colour instead.
 */
package app.player.callbacks

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.data.product.model.TrackProduct
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition
import kotlin.jvm.internal.Ref

/**
 * Every argument but playerView and waveform is a Ref box, so when a caller shares a box with
 * other code, later writes show up here.
 */
class WaveformBitmapColorUpdate(val playerView: ExpandedPlayerContentView,
                                val waveform: DraneraWaveformDataAndTransition,
                                val startOffset: Ref.IntRef,
                                val animate: Ref.BooleanRef,
                                val endOffset: Ref.IntRef,
                                val currentTrack: Ref.ObjectRef<TrackProduct?>,
                                val nextTrack: Ref.ObjectRef<TrackProduct?>)
        : (Bitmap) -> Unit {

    /** The form the waveform updater builds it in, with the values themselves. */
    constructor(playerView: ExpandedPlayerContentView, waveform: DraneraWaveformDataAndTransition, startOffset: Int, animate: Boolean,
                endOffset: Int, currentTrack: TrackProduct?, nextTrack: TrackProduct?) :
        this(playerView, waveform, Ref.IntRef().also { it.element = startOffset }, Ref.BooleanRef().also { it.element = animate }, Ref.IntRef().also { it.element = endOffset }, Ref.ObjectRef<TrackProduct?>().also { it.element = currentTrack }, Ref.ObjectRef<TrackProduct?>().also { it.element = nextTrack })

    /**
     * Palette generation runs synchronously on the calling thread before the animation starts.
     */
    override fun invoke(bitmap: Bitmap) {
        // Falls back to the waveform_primary colour when the extracted palette lacks the light muted
        // entry.
        val color = androidx.palette.graphics.Palette.Builder(bitmap)
            .generate()
            .getColorForTarget(androidx.palette.graphics.Target.LIGHT_MUTED, ContextCompat.getColor(playerView.context, R.color.waveform_primary))
        // Each element is read at call time, not at construction.
        ExpandedPlayerContentView.animateTransition(playerView, waveform, startOffset.element, animate.element, endOffset.element,
            color, currentTrack.element, nextTrack.element)
    }
}
