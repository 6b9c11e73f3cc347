/*
 * No-argument callback that draws the secondary waveform in the fixed waveform_secondary colour;
 * WaveformBindingUpdate passes it as the error handler when the next track's image fails to load.
 */
package app.player.callbacks

import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition
import kotlin.jvm.internal.Ref

class WaveformStartUpdate(val playerView: ExpandedPlayerContentView, val waveform: DraneraWaveformDataAndTransition, val startOffset: Ref.IntRef) : Function0<Unit> {

    /** The form the waveform updater builds it in, with the offset itself. */
    constructor(playerView: ExpandedPlayerContentView, waveform: DraneraWaveformDataAndTransition, startOffset: Int) :
        this(playerView, waveform, Ref.IntRef().also { it.element = startOffset })

    override fun invoke() {
        // startOffset is read from its box at call time, so a shared box reflects later writes.
        ExpandedPlayerContentView.animateSecondaryWave(playerView, waveform, startOffset.element,
            ContextCompat.getColor(playerView.context, R.color.waveform_secondary))
    }
}
