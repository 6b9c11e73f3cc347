/*
 * Draws the secondary waveform in a colour taken from the next track's artwork;
 * WaveformBindingUpdate uses it as the success handler for that image.
 */
package app.player.callbacks

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition
import kotlin.jvm.internal.Ref

class WaveformEndUpdate(val playerView: ExpandedPlayerContentView, val waveform: DraneraWaveformDataAndTransition, val endOffset: Ref.IntRef) : (Bitmap) -> Unit {

    /** The form the waveform updater builds it in, with the offset itself. */
    constructor(playerView: ExpandedPlayerContentView, waveform: DraneraWaveformDataAndTransition, endOffset: Int) :
        this(playerView, waveform, Ref.IntRef().also { it.element = endOffset })

    override fun invoke(p1: Bitmap) {
        // The light muted palette entry is used, falling back to waveform_primary rather than the
        // waveform_secondary of WaveformStartUpdate.
        val color = androidx.palette.graphics.Palette.Builder(p1).generate()
            .getColorForTarget(androidx.palette.graphics.Target.LIGHT_MUTED, ContextCompat.getColor(playerView.context, R.color.waveform_primary))
        // endOffset is read from its box when the bitmap arrives.
        ExpandedPlayerContentView.animateSecondaryWave(playerView, waveform, endOffset.element, color)
    }
}
